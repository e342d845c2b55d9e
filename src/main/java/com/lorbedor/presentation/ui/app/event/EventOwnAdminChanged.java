/*
 * Carries one app id as a Parcelable message. The id is the only parcel field, written as a string
 * and read back by the protected constructor that CREATOR invokes.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventOwnAdminChanged implements Parcelable {
    public String appId;

    public EventOwnAdminChanged(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null app id is preserved across the parcel round trip.
        dest.writeString(this.appId);
    }

    protected EventOwnAdminChanged(Parcel in) {
        this.appId = in.readString();
    }

    /**
     * The CREATOR name is required by the Parcelable contract.
     */
    public static final Creator<EventOwnAdminChanged> CREATOR = new Creator<EventOwnAdminChanged>() {
        @Override
        public EventOwnAdminChanged createFromParcel(Parcel source) {
            return new EventOwnAdminChanged(source);
        }

        @Override
        public EventOwnAdminChanged[] newArray(int size) {
            return new EventOwnAdminChanged[size];
        }
    };
}
