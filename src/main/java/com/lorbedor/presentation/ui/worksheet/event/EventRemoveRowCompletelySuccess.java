/*
 * Reports that the row with the given id was removed completely; the row id string is the only
 * payload and the whole parcel content.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRemoveRowCompletelySuccess implements Parcelable {
    public String mRowId;

    public EventRemoveRowCompletelySuccess(String rowId) {
        mRowId = rowId;
    }

    /**
     * The no-argument form leaves mRowId null, and writeToParcel then writes a null string.
     */
    public EventRemoveRowCompletelySuccess() {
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
     * Rebuilds the event from a parcel made by writeToParcel by reading its single row id string.
     */
    protected EventRemoveRowCompletelySuccess(Parcel in) {
        this.mRowId = in.readString();
    }

    public static final Creator<EventRemoveRowCompletelySuccess> CREATOR = new Creator<EventRemoveRowCompletelySuccess>() {
        @Override
        public EventRemoveRowCompletelySuccess createFromParcel(Parcel source) {
            return new EventRemoveRowCompletelySuccess(source);
        }

        @Override
        public EventRemoveRowCompletelySuccess[] newArray(int size) {
            return new EventRemoveRowCompletelySuccess[size];
        }
    };
}
