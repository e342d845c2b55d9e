/*
 * Carries a project id and a deletion flag across a Parcel, with the boolean stored as one byte.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectDeleted implements Parcelable {

    public static final Creator<EventProjectDeleted> CREATOR = new Creator<EventProjectDeleted>() {
        @Override
        public EventProjectDeleted createFromParcel(Parcel source) {
            return new EventProjectDeleted(source);
        }

        @Override
        public EventProjectDeleted[] newArray(int size) {
            return new EventProjectDeleted[size];
        }
    };

    /**
     * Both fields are public and are set directly after the no-argument constructor, which leaves
     * them null and false.
     */
    public String projectId;
    public boolean isDelete;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * projectId and isDelete go into the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
    }

    public EventProjectDeleted() {
    }

    /**
     * isDelete is restored from the Parcel after unparceling.
     */
    protected EventProjectDeleted(Parcel in) {
        // The read order must match the write order, string then byte; any nonzero byte becomes
        // true.
        this.projectId = in.readString();
        this.isDelete = in.readByte() != 0;
    }
}
