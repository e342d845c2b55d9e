/*
 * Pairs a controlling control id with the ordered ids of the controls it governs, read by Gson
 * from the controlId and childControlIds keys. It is passed between Android components as a
 * Parcelable whose constructor reads the id and then the list, matching writeToParcel.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 工作表显示隐藏字段控制描述
 */

public class WorkSheetRuleControls implements Parcelable {

    /**
     * 控制者数据
     */
    @SerializedName("controlId")
    public String controlId;

    /**
     * 被控制者按顺序id
     */
    @SerializedName("childControlIds")
    public List<String> childControlIds;

    public WorkSheetRuleControls() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        // writeStringList keeps the list order, which the ordered child ids depend on, and a null
        // list is read back as null.
        dest.writeStringList(this.childControlIds);
    }

    protected WorkSheetRuleControls(Parcel in) {
        this.controlId = in.readString();
        this.childControlIds = in.createStringArrayList();
    }

    public static final Parcelable.Creator<WorkSheetRuleControls> CREATOR = new Parcelable.Creator<WorkSheetRuleControls>() {
        @Override
        public WorkSheetRuleControls createFromParcel(Parcel source) {
            return new WorkSheetRuleControls(source);
        }

        @Override
        public WorkSheetRuleControls[] newArray(int size) {
            return new WorkSheetRuleControls[size];
        }
    };
}
