/*
 * An event with no data, whose type alone is the signal. It still implements Parcelable so it can
 * travel inside a Parcel or Bundle, writing and reading nothing.
 */
package com.lorbedor.presentation.eventbus.events;

import android.os.Parcel;
import android.os.Parcelable;

public class EventChangeApprovalCompany implements Parcelable {

    public EventChangeApprovalCompany() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EventChangeApprovalCompany(Parcel in) {
    }

    /**
     * Android's Parcel looks for this static CREATOR field to rebuild the object. Because
     * writeToParcel writes no bytes, createFromParcel consumes none.
     */
    public static final Parcelable.Creator<EventChangeApprovalCompany> CREATOR = new Parcelable.Creator<EventChangeApprovalCompany>() {
        @Override
        public EventChangeApprovalCompany createFromParcel(Parcel source) {
            return new EventChangeApprovalCompany(source);
        }

        @Override
        public EventChangeApprovalCompany[] newArray(int size) {
            return new EventChangeApprovalCompany[size];
        }
    };
}
