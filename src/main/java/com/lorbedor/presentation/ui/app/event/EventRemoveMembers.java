/*
 * Pairs an app id with an AppRole as a Parcelable message. writeToParcel writes the id string and
 * then the role as a nested Parcelable; the protected Parcel constructor reads them in that same
 * order, so both sides must change together.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppRole;

public class EventRemoveMembers implements Parcelable {

    public String appId;
    public AppRole mAppRole;

    public EventRemoveMembers(String appId, AppRole appRole) {
        this.appId = appId;
        mAppRole = appRole;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        // The role follows the id; a null role is written as a null marker.
        dest.writeParcelable(this.mAppRole, flags);
    }

    protected EventRemoveMembers(Parcel in) {
        this.appId = in.readString();
        // AppRole's class loader is needed to resolve the nested type on reading.
        this.mAppRole = in.readParcelable(AppRole.class.getClassLoader());
    }

    /**
     * Android locates this field by name to recreate instances.
     */
    public static final Parcelable.Creator<EventRemoveMembers> CREATOR = new Parcelable.Creator<EventRemoveMembers>() {
        @Override
        public EventRemoveMembers createFromParcel(Parcel source) {
            return new EventRemoveMembers(source);
        }

        @Override
        public EventRemoveMembers[] newArray(int size) {
            return new EventRemoveMembers[size];
        }
    };
}
