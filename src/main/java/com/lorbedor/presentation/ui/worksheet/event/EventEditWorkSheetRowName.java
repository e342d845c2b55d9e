/*
 * Parcelable holder for a single row name set in the constructor. writeToParcel writes only that
 * string and the Parcel constructor reads it back, so a null or empty name survives the round trip
 * unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorkSheetRowName implements Parcelable {

    public String mRowName;

    public EventEditWorkSheetRowName(String rowName) {
        mRowName = rowName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowName);
    }

    protected EventEditWorkSheetRowName(Parcel in) {
        this.mRowName = in.readString();
    }

    public static final Creator<EventEditWorkSheetRowName> CREATOR = new Creator<EventEditWorkSheetRowName>() {
        @Override
        public EventEditWorkSheetRowName createFromParcel(Parcel source) {
            return new EventEditWorkSheetRowName(source);
        }

        @Override
        public EventEditWorkSheetRowName[] newArray(int size) {
            return new EventEditWorkSheetRowName[size];
        }
    };
}
