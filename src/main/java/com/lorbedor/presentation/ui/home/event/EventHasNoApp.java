/*
 * Carries one boolean flag as a Parcelable, and CREATOR rebuilds it through the protected Parcel
 * constructor.
 */
package com.lorbedor.presentation.ui.home.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 没有任何应用可供展示
 */

public class EventHasNoApp implements Parcelable {
    public boolean noApp;

    public EventHasNoApp(boolean noApp) {
        this.noApp = noApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores the flag as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.noApp ? (byte) 1 : (byte) 0);
    }

    protected EventHasNoApp(Parcel in) {
        this.noApp = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventHasNoApp> CREATOR = new Parcelable.Creator<EventHasNoApp>() {
        @Override
        public EventHasNoApp createFromParcel(Parcel source) {
            return new EventHasNoApp(source);
        }

        @Override
        public EventHasNoApp[] newArray(int size) {
            return new EventHasNoApp[size];
        }
    };
}
