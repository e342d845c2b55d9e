/*
 * Parcelable event carrying one LocalTimeZone, which is stored as a nested Parcelable.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.LocalTimeZone;

public class EventSelectTimeZone implements Parcelable {

    public LocalTimeZone mLocalTimeZone;

    public EventSelectTimeZone(LocalTimeZone localTimeZone) {
        this.mLocalTimeZone = localTimeZone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the data. A null time zone is written as
        // null and read back as null.
        dest.writeParcelable(this.mLocalTimeZone, flags);
    }

    protected EventSelectTimeZone(Parcel in) {
        // Passes LocalTimeZone's class loader so the class name stored by writeParcelable can be
        // resolved when the object is rebuilt.
        this.mLocalTimeZone = in.readParcelable(LocalTimeZone.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectTimeZone> CREATOR =
            new Parcelable.Creator<EventSelectTimeZone>() {
        @Override
        public EventSelectTimeZone createFromParcel(Parcel source) {
            return new EventSelectTimeZone(source);
        }

        @Override
        public EventSelectTimeZone[] newArray(int size) {
            return new EventSelectTimeZone[size];
        }
    };
}
