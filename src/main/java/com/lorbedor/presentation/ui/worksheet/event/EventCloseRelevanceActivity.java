/*
 * Wraps a single row id so it can be parceled. The string is written and read back in one step.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCloseRelevanceActivity implements Parcelable {
    public String mRowId;

    /**
     * A null row id is accepted and round-trips as null, because Parcel writes a null string as a
     * null marker.
     */
    public EventCloseRelevanceActivity(String rowId) {
        mRowId = rowId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowId);
    }

    protected EventCloseRelevanceActivity(Parcel in) {
        this.mRowId = in.readString();
    }

    public static final Creator<EventCloseRelevanceActivity> CREATOR = new Creator<EventCloseRelevanceActivity>() {
        @Override
        public EventCloseRelevanceActivity createFromParcel(Parcel source) {
            return new EventCloseRelevanceActivity(source);
        }

        @Override
        public EventCloseRelevanceActivity[] newArray(int size) {
            return new EventCloseRelevanceActivity[size];
        }
    };
}
