/*
 * Represents a saved worksheet filter: its id, name, owning worksheet, creator, whether it is
 * personal or public, and the list of WorkSheetFilterItem conditions it applies. Gson fills the
 * annotated fields, while isSelected is a local flag. Identity rests on filterId alone through
 * equals and hashCode. The whole object, conditions included, travels as a Parcelable.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 筛选器列表
 */

public class WorkSheetFilterList implements Parcelable {

    /**
     * 筛选器Id
     */
    @SerializedName("filterId")
    public String filterId;

    /**
     * 名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 当前表id
     */
    @SerializedName("worksheetId")
    public String worksheetId;

    /**
     * 筛选器类型(1-我的 2-公共)
     */
    @SerializedName("type")
    public int type;

    /**
     * Codes for the type field: 1 for a personal filter, 2 for a public one.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetFilterType {
        int PERSONAL = 1;// 个人的筛选器
        int PUBLIC = 2;//系统的公共筛选器
    }

    /**
     * 创建人id
     */
    @SerializedName("createAccountId")
    public String createAccountId;

    /**
     * 筛选条件
     */
    @SerializedName("items")
    public ArrayList<WorkSheetFilterItem> items;

    /**
     * 是否被选择
     */
    public boolean isSelected;

    public WorkSheetFilterList() {
    }

    /**
     * Equality depends only on filterId. Passing null or a non-WorkSheetFilterList returns false,
     * and a filter with a null filterId equals only itself. hashCode is derived from filterId,
     * so hash-based collections group equal filters.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WorkSheetFilterList)) return false;
        WorkSheetFilterList bean = (WorkSheetFilterList) obj;
        return filterId != null && filterId.equals(bean.filterId);
    }

    @Override
    public int hashCode() {
        return filterId == null ? 0 : filterId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filterId);
        dest.writeString(this.name);
        dest.writeString(this.worksheetId);
        dest.writeInt(this.type);
        dest.writeString(this.createAccountId);
        // Each condition, nested group conditions included, is written with its own writeToParcel,
        // and the Parcel constructor rebuilds them with WorkSheetFilterItem.CREATOR. A null items
        // list comes back as null.
        dest.writeTypedList(this.items);
        // isSelected has no @SerializedName, so Gson maps it under its own field name. It is
        // parcelled last and must be read last.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the seven values in writeToParcel's order. There is no readFromParcel, so CREATOR is
     * the only way back from a Parcel.
     */
    protected WorkSheetFilterList(Parcel in) {
        this.filterId = in.readString();
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.type = in.readInt();
        this.createAccountId = in.readString();
        this.items = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<WorkSheetFilterList> CREATOR = new Creator<WorkSheetFilterList>() {
        @Override
        public WorkSheetFilterList createFromParcel(Parcel source) {
            return new WorkSheetFilterList(source);
        }

        @Override
        public WorkSheetFilterList[] newArray(int size) {
            return new WorkSheetFilterList[size];
        }
    };
}
