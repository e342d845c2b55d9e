/*
 * Wraps a ContactChangeSocketMessage so it can be passed as a Parcelable. writeToParcel writes
 * that one field as a nested parcelable, and the protected Parcel constructor reads it back with
 * the message class's own class loader. CREATOR rebuilds instances through that constructor. The
 * no-argument constructor leaves the message null, which also survives a round trip.
 */
package com.lorbedor.presentation.ui.home.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.user.ContactChangeSocketMessage;

public class EventContactChageSocket implements Parcelable {

    public ContactChangeSocketMessage mContactChangeSocketMessage;

    public EventContactChageSocket(ContactChangeSocketMessage contactChangeSocketMessage) {
        mContactChangeSocketMessage = contactChangeSocketMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mContactChangeSocketMessage, flags);
    }

    public EventContactChageSocket() {
    }

    /**
     * Reads exactly the one value that writeToParcel writes, so any new field has to be added to
     * both methods in the same position.
     */
    protected EventContactChageSocket(Parcel in) {
        this.mContactChangeSocketMessage = in.readParcelable(ContactChangeSocketMessage.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventContactChageSocket> CREATOR = new Parcelable.Creator<EventContactChageSocket>() {
        @Override
        public EventContactChageSocket createFromParcel(Parcel source) {
            return new EventContactChageSocket(source);
        }

        @Override
        public EventContactChageSocket[] newArray(int size) {
            return new EventContactChageSocket[size];
        }
    };
}
