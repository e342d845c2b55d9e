/*
 * Pairs a receiver id (mEventBusId) with a cover id and moves both through a Parcel as two
 * strings.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCoverControl implements Parcelable {

    public String mEventBusId;
    public String mCoverId;

    public EventSelectCoverControl(String eventBusId, String coverId) {
        mEventBusId = eventBusId;
        mCoverId = coverId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is eventBusId, then coverId, and the Parcel constructor reads them in that
        // order; swapping either side would silently exchange the two values, since both are
        // strings.
        dest.writeString(this.mEventBusId);
        dest.writeString(this.mCoverId);
    }

    protected EventSelectCoverControl(Parcel in) {
        this.mEventBusId = in.readString();
        this.mCoverId = in.readString();
    }

    public static final Creator<EventSelectCoverControl> CREATOR = new Creator<EventSelectCoverControl>() {
        @Override
        public EventSelectCoverControl createFromParcel(Parcel source) {
            return new EventSelectCoverControl(source);
        }

        @Override
        public EventSelectCoverControl[] newArray(int size) {
            return new EventSelectCoverControl[size];
        }
    };
}
