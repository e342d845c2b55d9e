/*
 * Carries the id of a checkbox control selected for a card, tagged with the event bus id a
 * receiver can compare against. Both strings go into the parcel, bus id first, and are read back
 * in that order. No check method is defined here, so receivers compare mEventBusId themselves.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCardCheckBoxControl implements Parcelable {

    public String mEventBusId;
    public String mCheckBoxControlId;

    public EventSelectCardCheckBoxControl(String eventBusId, String checkBoxControlId) {
        mEventBusId = eventBusId;
        mCheckBoxControlId = checkBoxControlId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEventBusId);
        dest.writeString(this.mCheckBoxControlId);
    }

    /**
     * Reads the bus id first and then the control id, matching writeToParcel.
     */
    protected EventSelectCardCheckBoxControl(Parcel in) {
        this.mEventBusId = in.readString();
        this.mCheckBoxControlId = in.readString();
    }

    public static final Creator<EventSelectCardCheckBoxControl> CREATOR = new Creator<EventSelectCardCheckBoxControl>() {
        @Override
        public EventSelectCardCheckBoxControl createFromParcel(Parcel source) {
            return new EventSelectCardCheckBoxControl(source);
        }

        @Override
        public EventSelectCardCheckBoxControl[] newArray(int size) {
            return new EventSelectCardCheckBoxControl[size];
        }
    };
}
