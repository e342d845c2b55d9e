/*
 * Carries one app id as a Parcelable message. The id is the sole parcel field; writeToParcel
 * writes it as a string and the protected Parcel constructor reads it back through CREATOR.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRefreshAppDetailWorkSheet implements Parcelable {

    public String appId;

    public EventRefreshAppDetailWorkSheet(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are contained.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset id survives the round trip.
        dest.writeString(this.appId);
    }

    protected EventRefreshAppDetailWorkSheet(Parcel in) {
        this.appId = in.readString();
    }

    /**
     * Android requires this static field to rebuild the object.
     */
    public static final Parcelable.Creator<EventRefreshAppDetailWorkSheet> CREATOR = new Parcelable.Creator<EventRefreshAppDetailWorkSheet>() {
        @Override
        public EventRefreshAppDetailWorkSheet createFromParcel(Parcel source) {
            return new EventRefreshAppDetailWorkSheet(source);
        }

        @Override
        public EventRefreshAppDetailWorkSheet[] newArray(int size) {
            return new EventRefreshAppDetailWorkSheet[size];
        }
    };
}
