/*
 * Pairs a control id with a receiver id and carries them through a Parcel as two strings, control
 * id first.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectWorkSheetAbstract implements Parcelable {
    public String mControlId;

    public String mEventBusId;

    /**
     * The arguments come in the same order the fields are parcelled: control id, then receiver id.
     */
    public EventSelectWorkSheetAbstract(String controlId, String eventBusId) {
        mControlId = controlId;
        mEventBusId = eventBusId;

    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.mEventBusId);
    }

    /**
     * Leaves both ids null.
     */
    public EventSelectWorkSheetAbstract() {
    }

    /**
     * Reads in write order; because both values are strings, a swapped order would exchange them
     * without any error.
     */
    protected EventSelectWorkSheetAbstract(Parcel in) {
        this.mControlId = in.readString();
        this.mEventBusId = in.readString();
    }

    public static final Parcelable.Creator<EventSelectWorkSheetAbstract> CREATOR = new Parcelable.Creator<EventSelectWorkSheetAbstract>() {
        @Override
        public EventSelectWorkSheetAbstract createFromParcel(Parcel source) {
            return new EventSelectWorkSheetAbstract(source);
        }

        @Override
        public EventSelectWorkSheetAbstract[] newArray(int size) {
            return new EventSelectWorkSheetAbstract[size];
        }
    };
}
