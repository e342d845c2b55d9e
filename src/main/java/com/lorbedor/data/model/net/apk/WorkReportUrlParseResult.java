/*
 * Holds the parts of a route link (action, app, worksheet, view, button, chart, row and group ids)
 * so they can be passed in a Parcel. Eight strings are written in one fixed order. readFromParcel
 * refills an existing instance and the CREATOR builds a new one through the Parcel constructor;
 * both read the same order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 路由链接返回实体
 */
public class WorkReportUrlParseResult implements Parcelable {

    /**
     * All fields stay null until set; writeString and readString carry null values through the
     * Parcel unchanged.
     */
    public String mAction;
    public String mAppId;
    public String mWorkSheetId;
    public String mViewId;
    /**
     * 视图按钮id
     */
    public String mBtnId;
    /**
     * 统计图id
     */
    public String chartId;

    public String mRowId;

    public String mGroupId;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mGroupId is written before mRowId, unlike field order; both readers follow this order.
        // chartId is written last, after mRowId; both readers follow this order.
        dest.writeString(this.mAction);
        dest.writeString(this.mAppId);
        dest.writeString(this.mWorkSheetId);
        dest.writeString(this.mViewId);
        dest.writeString(this.mBtnId);
        dest.writeString(this.mGroupId);
        dest.writeString(this.mRowId);
        dest.writeString(this.chartId);
    }

    /**
     * Replaces all eight fields of this instance. The parcel must be positioned at the start of
     * data produced by writeToParcel, or every later field shifts.
     */
    public void readFromParcel(Parcel source) {
        this.mAction = source.readString();
        this.mAppId = source.readString();
        this.mWorkSheetId = source.readString();
        this.mViewId = source.readString();
        this.mBtnId = source.readString();
        this.mGroupId = source.readString();
        this.mRowId = source.readString();
        this.chartId = source.readString();
    }

    public WorkReportUrlParseResult() {
    }

    /**
     * Reads the eight strings in the order writeToParcel wrote them.
     */
    protected WorkReportUrlParseResult(Parcel in) {
        this.mAction = in.readString();
        this.mAppId = in.readString();
        this.mWorkSheetId = in.readString();
        this.mViewId = in.readString();
        this.mBtnId = in.readString();
        this.mGroupId = in.readString();
        this.mRowId = in.readString();
        this.chartId = in.readString();
    }

    public static final Parcelable.Creator<WorkReportUrlParseResult> CREATOR = new Parcelable.Creator<WorkReportUrlParseResult>() {
        public WorkReportUrlParseResult createFromParcel(Parcel source) {
            return new WorkReportUrlParseResult(source);
        }

        public WorkReportUrlParseResult[] newArray(int size) {
            return new WorkReportUrlParseResult[size];
        }
    };
}
