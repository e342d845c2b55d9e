/*
 * Carries a single app id as a Parcelable message. The only parcel field is that id, which is
 * written as a string and read back in the same position by the protected constructor used by
 * CREATOR.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventAppDeleted implements Parcelable {

    public String appId;

    public EventAppDeleted(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also accepts null, and readString then returns null.
        dest.writeString(this.appId);
    }

    protected EventAppDeleted(Parcel in) {
        this.appId = in.readString();
    }

    /**
     * Required under this name for Parcelable reconstruction and for array creation.
     */
    public static final Creator<EventAppDeleted> CREATOR = new Creator<EventAppDeleted>() {
        @Override
        public EventAppDeleted createFromParcel(Parcel source) {
            return new EventAppDeleted(source);
        }

        @Override
        public EventAppDeleted[] newArray(int size) {
            return new EventAppDeleted[size];
        }
    };
}
