/*
 * Carries an id and a name that Gson fills from the JSON keys "id" and "name", and lets Android
 * pass the pair between components as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel all handle the two strings in the same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetViewAppointItemData implements Parcelable {

    @SerializedName("id")
    public String mId;

    @SerializedName("name")
    public String mName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id is written before name, and both readers take them back in that order, so reordering
        // here alone would swap the two values.
        dest.writeString(this.mId);
        dest.writeString(this.mName);
    }

    public void readFromParcel(Parcel source) {
        this.mId = source.readString();
        this.mName = source.readString();
    }

    public WorkSheetViewAppointItemData() {
    }

    protected WorkSheetViewAppointItemData(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetViewAppointItemData> CREATOR = new Parcelable.Creator<WorkSheetViewAppointItemData>() {
        @Override
        public WorkSheetViewAppointItemData createFromParcel(Parcel source) {
            return new WorkSheetViewAppointItemData(source);
        }

        @Override
        public WorkSheetViewAppointItemData[] newArray(int size) {
            return new WorkSheetViewAppointItemData[size];
        }
    };
}
