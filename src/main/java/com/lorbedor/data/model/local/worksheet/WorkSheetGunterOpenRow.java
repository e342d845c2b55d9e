/*
 * Holds the app, worksheet, row and view ids of a row to open, filled by Gson from matching JSON
 * keys and passed as a Parcelable.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetGunterOpenRow implements Parcelable {
    @SerializedName("appId")
    public String appId;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("viewId")
    public String viewId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes viewId before rowId, unlike the field order, and the Parcel constructor reads in the
     * same order. All four are strings, so any mismatch would swap values silently rather than
     * fail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.viewId);
        dest.writeString(this.rowId);
    }

    public WorkSheetGunterOpenRow() {
    }

    /**
     * Must mirror writeToParcel: appId, worksheetId, viewId, rowId.
     */
    protected WorkSheetGunterOpenRow(Parcel in) {
        this.appId = in.readString();
        this.worksheetId = in.readString();
        this.viewId = in.readString();
        this.rowId = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetGunterOpenRow> CREATOR = new Parcelable.Creator<WorkSheetGunterOpenRow>() {
        @Override
        public WorkSheetGunterOpenRow createFromParcel(Parcel source) {
            return new WorkSheetGunterOpenRow(source);
        }

        @Override
        public WorkSheetGunterOpenRow[] newArray(int size) {
            return new WorkSheetGunterOpenRow[size];
        }
    };
}
