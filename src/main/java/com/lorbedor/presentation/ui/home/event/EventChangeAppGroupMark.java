/*
 * Wraps a HomeAppsOutDataV2 payload so it can be passed as a Parcelable. writeToParcel stores the
 * single field as a nested parcelable. The Parcel constructor and readFromParcel both read it back
 * with HomeAppsOutDataV2's class loader, so the write and read sides must change together. The
 * no-argument constructor leaves the payload null, and writeParcelable and readParcelable carry
 * that null through.
 */
package com.lorbedor.presentation.ui.home.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;

/**
 * 通知应用列表更改分组标记方式成功
 */

public class EventChangeAppGroupMark implements Parcelable {
    public HomeAppsOutDataV2 mHomeAppsOutDataV2;

    public EventChangeAppGroupMark(HomeAppsOutDataV2 homeAppsOutDataV2) {
        mHomeAppsOutDataV2 = homeAppsOutDataV2;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mHomeAppsOutDataV2, flags);
    }

    /**
     * Refills an existing instance rather than creating one. The parcel must be positioned at the
     * value that writeToParcel wrote, because the read order matches the write order.
     */
    public void readFromParcel(Parcel source) {
        this.mHomeAppsOutDataV2 = source.readParcelable(HomeAppsOutDataV2.class.getClassLoader());
    }

    public EventChangeAppGroupMark() {
    }

    protected EventChangeAppGroupMark(Parcel in) {
        this.mHomeAppsOutDataV2 = in.readParcelable(HomeAppsOutDataV2.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventChangeAppGroupMark> CREATOR = new Parcelable.Creator<EventChangeAppGroupMark>() {
        @Override
        public EventChangeAppGroupMark createFromParcel(Parcel source) {
            return new EventChangeAppGroupMark(source);
        }

        @Override
        public EventChangeAppGroupMark[] newArray(int size) {
            return new EventChangeAppGroupMark[size];
        }
    };
}
