/*
 * Bundles an app id with an AppRole as a Parcelable message so it can be passed through Android
 * parcels. writeToParcel and the Parcel constructor must handle the fields in the same order, the
 * string first and then the role, or the values read back will not line up.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppRole;

public class EventAddRoleMembers implements Parcelable {

    public String appId;
    public AppRole mAppRole;

    public EventAddRoleMembers(String appId, AppRole appRole) {
        this.appId = appId;
        mAppRole = appRole;
    }

    @Override
    public int describeContents() {
        // Zero declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        // The role is written as a nested Parcelable using the same flags; Parcel records a null
        // value as a marker.
        dest.writeParcelable(this.mAppRole, flags);
    }

    protected EventAddRoleMembers(Parcel in) {
        this.appId = in.readString();
        // AppRole's class loader is needed so the nested object's type can be resolved while
        // reading.
        this.mAppRole = in.readParcelable(AppRole.class.getClassLoader());
    }

    /**
     * Android looks up this exact static field name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<EventAddRoleMembers> CREATOR = new Parcelable.Creator<EventAddRoleMembers>() {
        @Override
        public EventAddRoleMembers createFromParcel(Parcel source) {
            return new EventAddRoleMembers(source);
        }

        @Override
        public EventAddRoleMembers[] newArray(int size) {
            return new EventAddRoleMembers[size];
        }
    };
}
