/*
 * Carries a row name as a one-string Parcelable event. writeToParcel writes it, and the Parcel
 * constructor that CREATOR invokes reads it back.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateRowName implements Parcelable {

    public String mRowName;
    public EventUpdateRowName(String rowName){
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

    protected EventUpdateRowName(Parcel in) {
        // The string is read from the same position where it was written. Any new field must be
        // added to both methods in the same order.
        this.mRowName = in.readString();
    }

    public static final Parcelable.Creator<EventUpdateRowName> CREATOR = new Parcelable.Creator<EventUpdateRowName>() {
        @Override
        public EventUpdateRowName createFromParcel(Parcel source) {
            return new EventUpdateRowName(source);
        }

        @Override
        public EventUpdateRowName[] newArray(int size) {
            return new EventUpdateRowName[size];
        }
    };
}
