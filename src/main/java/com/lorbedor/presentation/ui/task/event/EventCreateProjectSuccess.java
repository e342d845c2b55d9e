/*
 * Holds a company id and an app id and can travel through a Parcel: writeToParcel writes them, and
 * the Parcel constructor restores them.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCreateProjectSuccess implements Parcelable {

    public static final Creator<EventCreateProjectSuccess> CREATOR = new Creator<EventCreateProjectSuccess>() {
        @Override
        public EventCreateProjectSuccess createFromParcel(Parcel source) {
            return new EventCreateProjectSuccess(source);
        }

        @Override
        public EventCreateProjectSuccess[] newArray(int size) {
            return new EventCreateProjectSuccess[size];
        }
    };

    public String companyId;
    public String appId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // companyId is written before appId, and the Parcel constructor must read them in this
        // same order, or the two values swap.
        dest.writeString(this.companyId);
        dest.writeString(this.appId);
    }

    public EventCreateProjectSuccess() {
    }

    protected EventCreateProjectSuccess(Parcel in) {
        this.companyId = in.readString();
        this.appId = in.readString();
    }
}
