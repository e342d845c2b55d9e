/*
 * Wraps one ProjectSocketOutData so it can cross a Parcel: writeToParcel writes it as a nested
 * Parcelable, and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.ProjectSocketOutData;

public class EventSuborinateSocketReceived implements Parcelable {

    public ProjectSocketOutData data;

    public EventSuborinateSocketReceived(ProjectSocketOutData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    protected EventSuborinateSocketReceived(Parcel in) {
        // Mirrors writeToParcel; the class loader of ProjectSocketOutData lets the Parcel rebuild
        // the nested object.
        this.data = in.readParcelable(ProjectSocketOutData.class.getClassLoader());
    }

    /**
     * The static CREATOR field is what the Parcelable contract uses to rebuild instances and
     * arrays.
     */
    public static final Parcelable.Creator<EventSuborinateSocketReceived> CREATOR = new Parcelable.Creator<EventSuborinateSocketReceived>() {
        @Override
        public EventSuborinateSocketReceived createFromParcel(Parcel source) {
            return new EventSuborinateSocketReceived(source);
        }

        @Override
        public EventSuborinateSocketReceived[] newArray(int size) {
            return new EventSuborinateSocketReceived[size];
        }
    };
}
