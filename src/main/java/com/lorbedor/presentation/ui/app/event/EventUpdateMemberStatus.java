package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateMemberStatus implements Parcelable {

    public int status;
    public String appId;

    public EventUpdateMemberStatus(int status, String appId) {
        this.status = status;
        this.appId = appId;
    }

    public static final Parcelable.Creator<EventUpdateMemberStatus> CREATOR = new Parcelable.Creator<EventUpdateMemberStatus>() {
        @Override
        public EventUpdateMemberStatus createFromParcel(Parcel source) {
            return new EventUpdateMemberStatus(source);
        }

        @Override
        public EventUpdateMemberStatus[] newArray(int size) {
            return new EventUpdateMemberStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status and appId are written to the parcel, and the Parcel constructor reads them in the same order.
        dest.writeInt(this.status);
        dest.writeString(this.appId);
    }

    /**
     * The no-argument constructor leaves status at 0 and appId at null.
     */
    public EventUpdateMemberStatus() {
    }

    /**
     * This reads the int and string written by writeToParcel.
     */
    protected EventUpdateMemberStatus(Parcel in) {
        this.status = in.readInt();
        this.appId = in.readString();
    }
}
