/*
 * Carries a calendar color field choice: an id string and the selected color id. Both strings are
 * written and read in the same order, id then color id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCalendarColorFiled implements Parcelable {

    /**
     * Id given as the constructor's first argument; its meaning comes from the sender.
     */
    public String mId;
    public String mSelectColorId;

    /**
     * The second argument becomes mSelectColorId.
     */
    public EventSelectCalendarColorFiled(String id, String str) {
        mId = id;
        mSelectColorId = str;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mSelectColorId);
    }

    /**
     * Reads the two strings back in the order writeToParcel wrote them.
     */
    protected EventSelectCalendarColorFiled(Parcel in) {
        this.mId = in.readString();
        this.mSelectColorId = in.readString();
    }

    public static final Creator<EventSelectCalendarColorFiled> CREATOR = new Creator<EventSelectCalendarColorFiled>() {
        @Override
        public EventSelectCalendarColorFiled createFromParcel(Parcel source) {
            return new EventSelectCalendarColorFiled(source);
        }

        @Override
        public EventSelectCalendarColorFiled[] newArray(int size) {
            return new EventSelectCalendarColorFiled[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
