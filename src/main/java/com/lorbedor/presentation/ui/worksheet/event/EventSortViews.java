/*
 * Carries a worksheet id as a Parcelable event payload. The single string written by writeToParcel
 * is read back by the Parcel constructor that CREATOR calls.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSortViews implements Parcelable {

    public String workSheetId;

    public EventSortViews(String id){
        workSheetId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
    }

    protected EventSortViews(Parcel in) {
        // A null id survives the round trip as null, since readString returns whatever writeString
        // stored.
        this.workSheetId = in.readString();
    }

    public static final Parcelable.Creator<EventSortViews> CREATOR = new Parcelable.Creator<EventSortViews>() {
        @Override
        public EventSortViews createFromParcel(Parcel source) {
            return new EventSortViews(source);
        }

        @Override
        public EventSortViews[] newArray(int size) {
            return new EventSortViews[size];
        }
    };
}
