/*
 * Carries a description string as a Parcelable message. The string is the only parcel field;
 * writeToParcel and the protected Parcel constructor handle it symmetrically, and CREATOR ties
 * them together.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditAppDescLocal implements Parcelable {

    public String desc;

    public EventEditAppDescLocal(String desc) {
        this.desc = desc;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null description survives the round trip as null.
        dest.writeString(this.desc);
    }

    protected EventEditAppDescLocal(Parcel in) {
        this.desc = in.readString();
    }

    /**
     * The static CREATOR name is mandatory for Parcelable types.
     */
    public static final Creator<EventEditAppDescLocal> CREATOR = new Creator<EventEditAppDescLocal>() {
        @Override
        public EventEditAppDescLocal createFromParcel(Parcel source) {
            return new EventEditAppDescLocal(source);
        }

        @Override
        public EventEditAppDescLocal[] newArray(int size) {
            return new EventEditAppDescLocal[size];
        }
    };
}
