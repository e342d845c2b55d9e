/*
 * Carries a chosen map Location and can be written to, and rebuilt from, an Android Parcel, so it
 * can be passed in a Bundle or Intent.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.map.Location;

public class EventSelectPostAddress implements Parcelable {
    public Location mLocation;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Location is written as a nested Parcelable, so the Parcel constructor must read it
        // back with Location's class loader in this same single-field order.
        dest.writeParcelable(this.mLocation, flags);
    }

    public EventSelectPostAddress(Location location) {
        mLocation = location;
    }

    public EventSelectPostAddress() {
    }

    protected EventSelectPostAddress(Parcel in) {
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
    }

    public static final Creator<EventSelectPostAddress> CREATOR = new Creator<EventSelectPostAddress>() {
        @Override
        public EventSelectPostAddress createFromParcel(Parcel source) {
            return new EventSelectPostAddress(source);
        }

        @Override
        public EventSelectPostAddress[] newArray(int size) {
            return new EventSelectPostAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
