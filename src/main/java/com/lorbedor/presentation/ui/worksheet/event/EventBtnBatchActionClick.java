/*
 * Carries a view id and a list of row buttons as one parcelable value. The button list is written
 * before the id, and the Parcel constructor reads them back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

import java.util.ArrayList;

public class EventBtnBatchActionClick implements Parcelable {
    public ArrayList<WorkSheetRowBtn> mBtnList;
    public String mViewId;

    /**
     * The parameters arrive as (viewId, list) but are parceled as (list, viewId). The list
     * reference is stored without copying.
     */
    public EventBtnBatchActionClick(String viewId, ArrayList<WorkSheetRowBtn> dataList) {
        mViewId = viewId;
        mBtnList = dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mBtnList);
        dest.writeString(this.mViewId);
    }

    protected EventBtnBatchActionClick(Parcel in) {
        // Each button is recreated through WorkSheetRowBtn.CREATOR.
        this.mBtnList = in.createTypedArrayList(WorkSheetRowBtn.CREATOR);
        this.mViewId = in.readString();
    }

    public static final Creator<EventBtnBatchActionClick> CREATOR = new Creator<EventBtnBatchActionClick>() {
        @Override
        public EventBtnBatchActionClick createFromParcel(Parcel source) {
            return new EventBtnBatchActionClick(source);
        }

        @Override
        public EventBtnBatchActionClick[] newArray(int size) {
            return new EventBtnBatchActionClick[size];
        }
    };
}
