/*
 * Wraps a single button-name string as a Parcelable so it can travel through a Parcel;
 * writeToParcel writes the one string, and the Parcel constructor, reached through CREATOR, reads
 * it back in the same order.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorkSheetBtnName implements Parcelable {

    public String mBtnName;

    public EventEditWorkSheetBtnName(String rowName){
        mBtnName = rowName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBtnName);
    }

    public static final Parcelable.Creator<EventEditWorkSheetBtnName> CREATOR = new Parcelable.Creator<EventEditWorkSheetBtnName>() {
        @Override
        public EventEditWorkSheetBtnName createFromParcel(Parcel source) {
            return new EventEditWorkSheetBtnName(source);
        }

        @Override
        public EventEditWorkSheetBtnName[] newArray(int size) {
            return new EventEditWorkSheetBtnName[size];
        }
    };

    protected EventEditWorkSheetBtnName(Parcel in) {
        this.mBtnName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

}
