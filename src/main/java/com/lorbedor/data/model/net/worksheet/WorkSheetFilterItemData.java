/*
 * Models a saved worksheet filter: its ids, name, integer type and module, and the list of
 * WorkSheetFilterItem conditions. Gson fills it from the JSON keys in @SerializedName. It is
 * parceled field by field in a fixed order, and writeToParcel, readFromParcel and the Parcel
 * constructor must agree on that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class WorkSheetFilterItemData implements Parcelable {

    @SerializedName("filterId")
    public String filterId;
    @SerializedName("name")
    public String name;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("type")
    public int type;
    @SerializedName("items")
    public ArrayList<WorkSheetFilterItem> items;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("module")
    public int module;

    public static final Creator<WorkSheetFilterItemData> CREATOR = new Creator<WorkSheetFilterItemData>() {
        @Override
        public WorkSheetFilterItemData createFromParcel(Parcel source) {
            return new WorkSheetFilterItemData(source);
        }

        @Override
        public WorkSheetFilterItemData[] newArray(int size) {
            return new WorkSheetFilterItemData[size];
        }
    };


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
        // writeTypedList writes an element count followed by each element's own fields, with no
        // class names. A null list is written as -1, and createTypedArrayList then reads it back
        // as null rather than as an empty list.
        dest.writeTypedList(this.items);
        dest.writeString(this.projectId);
        dest.writeInt(this.module);
    }

    /**
     * Rebuilds every field of an existing instance in write order, so a caller can reuse one
     * object.
     */
    public void readFromParcel(Parcel source) {
        this.filterId = source.readString();
        this.name = source.readString();
        this.worksheetId = source.readString();
        this.type = source.readInt();
        // The CREATOR must match the element type that writeTypedList wrote, because no class name
        // is stored for each element.
        this.items = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.projectId = source.readString();
        this.module = source.readInt();
    }

    public WorkSheetFilterItemData() {
    }

    protected WorkSheetFilterItemData(Parcel in) {
        this.filterId = in.readString();
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.type = in.readInt();
        this.items = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.projectId = in.readString();
        this.module = in.readInt();
    }
}
