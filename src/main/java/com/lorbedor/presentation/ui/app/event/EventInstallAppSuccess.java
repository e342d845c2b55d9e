/*
 * Wraps one HomeApp as a Parcelable message. The HomeApp is the only payload, written as a nested
 * Parcelable and rebuilt through CREATOR and the protected Parcel constructor.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.apk.HomeApp;

public class EventInstallAppSuccess implements Parcelable {
    public HomeApp mHomeApp;

    public EventInstallAppSuccess(HomeApp homeApp) {
        mHomeApp = homeApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags through keeps the nested write consistent with the caller's write mode;
        // null is recorded as a marker.
        dest.writeParcelable(this.mHomeApp, flags);
    }

    protected EventInstallAppSuccess(Parcel in) {
        // HomeApp's class loader lets the nested object be resolved when reading.
        this.mHomeApp = in.readParcelable(HomeApp.class.getClassLoader());
    }

    /**
     * Android requires this static field name for reconstruction.
     */
    public static final Creator<EventInstallAppSuccess> CREATOR = new Creator<EventInstallAppSuccess>() {
        @Override
        public EventInstallAppSuccess createFromParcel(Parcel source) {
            return new EventInstallAppSuccess(source);
        }

        @Override
        public EventInstallAppSuccess[] newArray(int size) {
            return new EventInstallAppSuccess[size];
        }
    };
}
