/*
 * Carries a calendar string choice as an id and a string value stored in mWeekStr. Both strings
 * are parcelled in the same order, id then value.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCalendarWorkString implements Parcelable {

    public String mId;
    /**
     * Holds the constructor's second argument unchanged.
     */
    public String mWeekStr;

    public EventSelectCalendarWorkString(String id, String str) {
        mId = id;
        mWeekStr = str;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mWeekStr);
    }

    /**
     * Reads the two strings back in the order writeToParcel wrote them.
     */
    protected EventSelectCalendarWorkString(Parcel in) {
        this.mId = in.readString();
        this.mWeekStr = in.readString();
    }

    public static final Creator<EventSelectCalendarWorkString> CREATOR = new Creator<EventSelectCalendarWorkString>() {
        @Override
        public EventSelectCalendarWorkString createFromParcel(Parcel source) {
            return new EventSelectCalendarWorkString(source);
        }

        @Override
        public EventSelectCalendarWorkString[] newArray(int size) {
            return new EventSelectCalendarWorkString[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
