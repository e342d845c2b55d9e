/*
 * Carries a single app id as a Parcelable event; writeToParcel stores only that string, and the
 * Parcel constructor, reached through CREATOR, reads it back, so the two must change together.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRoleExitApp implements Parcelable {

    public String appId;

    public EventRoleExitApp(String appId) {
        this.appId = appId;
    }

    public static final Parcelable.Creator<EventRoleExitApp> CREATOR = new Parcelable.Creator<EventRoleExitApp>() {
        @Override
        public EventRoleExitApp createFromParcel(Parcel source) {
            return new EventRoleExitApp(source);
        }

        @Override
        public EventRoleExitApp[] newArray(int size) {
            return new EventRoleExitApp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
    }

    /**
     * Reads the one string written by writeToParcel; a null appId round-trips as null.
     */
    protected EventRoleExitApp(Parcel in) {
        this.appId = in.readString();
    }
}
