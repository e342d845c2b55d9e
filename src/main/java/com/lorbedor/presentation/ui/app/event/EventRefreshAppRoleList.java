/*
 * Carries one app id as a Parcelable message. The field is declared after the constructor, which
 * Java allows; the parcel layout is that single string, written and read symmetrically.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRefreshAppRoleList implements Parcelable {
    public EventRefreshAppRoleList(String appId) {
        this.appId = appId;
    }

    public String appId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string written here is the whole parcel layout.
        dest.writeString(this.appId);
    }

    protected EventRefreshAppRoleList(Parcel in) {
        // Must read exactly what writeToParcel wrote, in the same order.
        this.appId = in.readString();
    }

    /**
     * The CREATOR field name is fixed by the Parcelable contract.
     */
    public static final Parcelable.Creator<EventRefreshAppRoleList> CREATOR = new Parcelable.Creator<EventRefreshAppRoleList>() {
        @Override
        public EventRefreshAppRoleList createFromParcel(Parcel source) {
            return new EventRefreshAppRoleList(source);
        }

        @Override
        public EventRefreshAppRoleList[] newArray(int size) {
            return new EventRefreshAppRoleList[size];
        }
    };
}
