/*
 * Carries a calendar start or end time selection: an id, the chosen control id and an integer type
 * from the caller. The parcel holds the two strings and then the int, read back in the same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCalendarStartEndTime implements Parcelable {

    public String mId;
    public String mSelectControlId;
    /**
     * Integer type as passed in; this class gives it no meaning of its own and only stores and
     * parcels it.
     */
    public int mType;

    /**
     * The second argument becomes mSelectControlId, and the third becomes mType.
     */
    public EventSelectCalendarStartEndTime(String id, String str, final int selectType) {
        mId = id;
        mSelectControlId = str;
        mType = selectType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mSelectControlId);
        dest.writeInt(this.mType);
    }

    /**
     * Reads id, control id, then type, mirroring writeToParcel.
     */
    protected EventSelectCalendarStartEndTime(Parcel in) {
        this.mId = in.readString();
        this.mSelectControlId = in.readString();
        this.mType = in.readInt();
    }

    public static final Creator<EventSelectCalendarStartEndTime> CREATOR = new Creator<EventSelectCalendarStartEndTime>() {
        @Override
        public EventSelectCalendarStartEndTime createFromParcel(Parcel source) {
            return new EventSelectCalendarStartEndTime(source);
        }

        @Override
        public EventSelectCalendarStartEndTime[] newArray(int size) {
            return new EventSelectCalendarStartEndTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
