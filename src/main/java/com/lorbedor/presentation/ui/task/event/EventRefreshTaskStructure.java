/*
 * Carries an optional Throwable and can be parcelled, storing it through Java serialization.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRefreshTaskStructure implements Parcelable {

    /**
     * Leaves e null, which writeSerializable stores and readSerializable returns as null.
     */
    public EventRefreshTaskStructure() {
    }

    public EventRefreshTaskStructure(Throwable error) {
        this.e = error;
    }

    public Throwable e;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole throwable is serialized, including its cause; a throwable that holds
        // non-serializable state makes this call throw.
        dest.writeSerializable(this.e);
    }

    protected EventRefreshTaskStructure(Parcel in) {
        this.e = (Throwable) in.readSerializable();
    }

    public static final Creator<EventRefreshTaskStructure> CREATOR = new Creator<EventRefreshTaskStructure>() {
        @Override
        public EventRefreshTaskStructure createFromParcel(Parcel source) {
            return new EventRefreshTaskStructure(source);
        }

        @Override
        public EventRefreshTaskStructure[] newArray(int size) {
            return new EventRefreshTaskStructure[size];
        }
    };
}
