/*
 * Parcelable wrapper for one int map type. writeToParcel and the Parcel constructor must write and
 * read fields in the same order, so any new field must be added to both.
 */
package com.lorbedor.presentation.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectMap implements Parcelable {
    public int mapType;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mapType);
    }

    public EventSelectMap(int mapType) {
        this.mapType = mapType;
    }

    public EventSelectMap() {
    }

    protected EventSelectMap(Parcel in) {
        this.mapType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances and arrays of this class
     * from a Parcel.
     */
    public static final Creator<EventSelectMap> CREATOR = new Creator<EventSelectMap>() {
        @Override
        public EventSelectMap createFromParcel(Parcel source) {
            return new EventSelectMap(source);
        }

        @Override
        public EventSelectMap[] newArray(int size) {
            return new EventSelectMap[size];
        }
    };
}
