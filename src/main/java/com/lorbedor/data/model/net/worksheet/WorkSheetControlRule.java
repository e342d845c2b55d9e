/*
 * Models a worksheet control rule read by Gson from JSON, with lists of control ids, filters and
 * rule items plus scalar settings. It also travels as a Parcelable: writeToParcel and the
 * protected constructor must handle all nine fields in the same order. The nested lists are
 * rebuilt through the CREATOR of WorkSheetFilterItem and of WorkSheetRuleItem.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;

import java.util.ArrayList;

public class WorkSheetControlRule implements Parcelable {

    @SerializedName("controlIds")
    public ArrayList<String> mControlIds;
    @SerializedName("type")
    public int mType;
    @SerializedName("worksheetId")
    public String mWorkSheetId;

    @SerializedName("filters")
    public ArrayList<WorkSheetFilterItem> mFilters;

    @SerializedName("ruleItems")
    public ArrayList<WorkSheetRuleItem> mRuleItems;

    @SerializedName("ruleId")
    public String mRuleId;

    @SerializedName("disabled")
    public boolean disabled;

    @SerializedName("name")
    public String mName;

    /**
     * Unlike the other fields, this one has no SerializedName key, yet the parcel code still
     * writes and reads it, last in order.
     */
    public WorksheetTemplateControl sunRowControl;

    public WorkSheetControlRule() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.mControlIds);
        dest.writeInt(this.mType);
        dest.writeString(this.mWorkSheetId);
        dest.writeTypedList(this.mFilters);
        dest.writeTypedList(this.mRuleItems);
        dest.writeString(this.mRuleId);
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.mName);
        // Written as a nested Parcelable together with its class name, so readParcelable below
        // needs WorksheetTemplateControl's class loader to find that class.
        dest.writeParcelable(this.sunRowControl, flags);
    }

    protected WorkSheetControlRule(Parcel in) {
        // A null controlIds list stays null after the round trip rather than becoming empty.
        this.mControlIds = in.createStringArrayList();
        this.mType = in.readInt();
        this.mWorkSheetId = in.readString();
        this.mFilters = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mRuleItems = in.createTypedArrayList(WorkSheetRuleItem.CREATOR);
        this.mRuleId = in.readString();
        this.disabled = in.readByte() != 0;
        this.mName = in.readString();
        this.sunRowControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetControlRule> CREATOR = new Creator<WorkSheetControlRule>() {
        public WorkSheetControlRule createFromParcel(Parcel source) {
            return new WorkSheetControlRule(source);
        }

        public WorkSheetControlRule[] newArray(int size) {
            return new WorkSheetControlRule[size];
        }
    };
}
