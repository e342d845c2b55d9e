/*
 * Parcelable holder for a single description string set in the constructor. The parcel form writes
 * and reads only that string, so a null or empty description comes back exactly as it was given.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorkSheetDesc implements Parcelable {

    public String mDesc;

    public EventEditWorkSheetDesc(String desc) {
        mDesc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDesc);
    }

    protected EventEditWorkSheetDesc(Parcel in) {
        this.mDesc = in.readString();
    }

    public static final Creator<EventEditWorkSheetDesc> CREATOR = new Creator<EventEditWorkSheetDesc>() {
        @Override
        public EventEditWorkSheetDesc createFromParcel(Parcel source) {
            return new EventEditWorkSheetDesc(source);
        }

        @Override
        public EventEditWorkSheetDesc[] newArray(int size) {
            return new EventEditWorkSheetDesc[size];
        }
    };
}
