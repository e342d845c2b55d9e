/*
 * Holds a sid and a name that Gson fills from the JSON keys of the same names, and lets the pair
 * travel between Android components as a Parcelable. writeToParcel writes both strings, and the
 * Parcel constructor, reached through CREATOR, reads them back.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * des  表格数据
 */

public class WorkSheetRowUploadData implements Parcelable {

    @SerializedName("sid")
    public String sid;

    @SerializedName("name")
    public String name;

    public WorkSheetRowUploadData(String sid, String name) {
        this.sid = sid;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WorkSheetRowUploadData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sid);
        dest.writeString(this.name);
    }

    /**
     * Reads in the same order that writeToParcel writes, sid then name; reordering either side
     * would swap the two values.
     */
    protected WorkSheetRowUploadData(Parcel in) {
        this.sid = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetRowUploadData> CREATOR = new Parcelable.Creator<WorkSheetRowUploadData>() {
        @Override
        public WorkSheetRowUploadData createFromParcel(Parcel source) {
            return new WorkSheetRowUploadData(source);
        }

        @Override
        public WorkSheetRowUploadData[] newArray(int size) {
            return new WorkSheetRowUploadData[size];
        }
    };
}
