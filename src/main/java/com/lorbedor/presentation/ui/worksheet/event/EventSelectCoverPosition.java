/*
 * Carries a receiver id and a position string as a Parcelable event; either value may be null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCoverPosition implements Parcelable {

    public String mPosition;
    public String mEventBusId;

    /**
     * The position is kept as a String, and this class neither parses it nor checks its range.
     */
    public EventSelectCoverPosition(String eventBusId, String position) {
        mEventBusId = eventBusId;
        mPosition = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEventBusId);
        dest.writeString(this.mPosition);
    }

    /**
     * Leaves both fields null; writeString accepts null, and readString gives null back.
     */
    public EventSelectCoverPosition() {
    }

    protected EventSelectCoverPosition(Parcel in) {
        this.mEventBusId = in.readString();
        this.mPosition = in.readString();
    }

    public static final Creator<EventSelectCoverPosition> CREATOR = new Creator<EventSelectCoverPosition>() {
        @Override
        public EventSelectCoverPosition createFromParcel(Parcel source) {
            return new EventSelectCoverPosition(source);
        }

        @Override
        public EventSelectCoverPosition[] newArray(int size) {
            return new EventSelectCoverPosition[size];
        }
    };
}
