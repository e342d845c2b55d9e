/*
 * Holds an id and an integer type value, written to a Parcel as a string followed by an int.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCoverMode implements Parcelable {
    public String mId;
    public int converType;

    /**
     * The constructor takes the int first, while the Parcel layout puts the id first; only the
     * write order and the read order have to match each other.
     */
    public EventSelectCoverMode(int converType, String id) {
        this.converType = converType;
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeInt(this.converType);
    }

    protected EventSelectCoverMode(Parcel in) {
        this.mId = in.readString();
        this.converType = in.readInt();
    }

    public static final Creator<EventSelectCoverMode> CREATOR = new Creator<EventSelectCoverMode>() {
        @Override
        public EventSelectCoverMode createFromParcel(Parcel source) {
            return new EventSelectCoverMode(source);
        }

        @Override
        public EventSelectCoverMode[] newArray(int size) {
            return new EventSelectCoverMode[size];
        }
    };
}
