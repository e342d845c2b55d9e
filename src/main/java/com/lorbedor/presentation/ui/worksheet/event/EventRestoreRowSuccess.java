/*
 * Reports that the row with the given id was restored; the row id string is the only payload and
 * the whole parcel content.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRestoreRowSuccess implements Parcelable {

    public String mRowId;

    public EventRestoreRowSuccess(String rowId) {
        this.mRowId = rowId;
    }

    /**
     * The no-argument form leaves mRowId null, and writeToParcel then writes a null string.
     */
    public EventRestoreRowSuccess() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowId);
    }

    /**
     * Reads back the single row id string written by writeToParcel.
     */
    protected EventRestoreRowSuccess(Parcel in) {
        this.mRowId = in.readString();
    }

    public static final Creator<EventRestoreRowSuccess> CREATOR = new Creator<EventRestoreRowSuccess>() {
        @Override
        public EventRestoreRowSuccess createFromParcel(Parcel source) {
            return new EventRestoreRowSuccess(source);
        }

        @Override
        public EventRestoreRowSuccess[] newArray(int size) {
            return new EventRestoreRowSuccess[size];
        }
    };
}
