/*
 * Carries a single control id as a Parcelable event; the id is the only value written to and read
 * from the Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectSortControl implements Parcelable {
    public String mControlId;

    public EventSelectSortControl(String controlId) {
        mControlId = controlId;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
    }

    /**
     * Leaves mControlId null; a null string passes through writeString and readString unchanged.
     */
    public EventSelectSortControl() {
    }

    protected EventSelectSortControl(Parcel in) {
        this.mControlId = in.readString();
    }

    public static final Creator<EventSelectSortControl> CREATOR = new Creator<EventSelectSortControl>() {
        @Override
        public EventSelectSortControl createFromParcel(Parcel source) {
            return new EventSelectSortControl(source);
        }

        @Override
        public EventSelectSortControl[] newArray(int size) {
            return new EventSelectSortControl[size];
        }
    };
}
