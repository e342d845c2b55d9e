/*
 * Carries a calendar first-day-of-week choice as an id and a string value. Both strings are
 * parcelled in the same order, id then value.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCalendarWeekFirstDay implements Parcelable {

    public String mId;
    /**
     * Holds the constructor's second argument as given; this class does not parse it.
     */
    public String mWeekStr;

    public EventSelectCalendarWeekFirstDay(String id, String str) {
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
    protected EventSelectCalendarWeekFirstDay(Parcel in) {
        this.mId = in.readString();
        this.mWeekStr = in.readString();
    }

    public static final Creator<EventSelectCalendarWeekFirstDay> CREATOR = new Creator<EventSelectCalendarWeekFirstDay>() {
        @Override
        public EventSelectCalendarWeekFirstDay createFromParcel(Parcel source) {
            return new EventSelectCalendarWeekFirstDay(source);
        }

        @Override
        public EventSelectCalendarWeekFirstDay[] newArray(int size) {
            return new EventSelectCalendarWeekFirstDay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
