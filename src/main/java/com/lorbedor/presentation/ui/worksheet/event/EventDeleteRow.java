/*
 * Parcelable holder for a row id and an optional view id. The one-argument constructor leaves
 * viewId null, and the no-argument one leaves both fields null. The parcel form writes view id
 * then row id, reads them back in that order, and keeps nulls as null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventDeleteRow implements Parcelable {
    public String viewId;
    public String rowId;

    public EventDeleteRow(String rowId) {
        this.rowId = rowId;
    }

    public EventDeleteRow(String rowId, String viewID) {
        this.rowId = rowId;
        this.viewId = viewID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
        dest.writeString(this.rowId);
    }

    public EventDeleteRow() {
    }

    protected EventDeleteRow(Parcel in) {
        this.viewId = in.readString();
        this.rowId = in.readString();
    }

    public static final Creator<EventDeleteRow> CREATOR = new Creator<EventDeleteRow>() {
        @Override
        public EventDeleteRow createFromParcel(Parcel source) {
            return new EventDeleteRow(source);
        }

        @Override
        public EventDeleteRow[] newArray(int size) {
            return new EventDeleteRow[size];
        }
    };
}
