/*
 * Announces a new name for a worksheet, pairing its id with the name. Both are written and read as
 * two strings in the same order, id first, so swapping either side would exchange the values.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorksheetNameUpdate implements Parcelable {
    public String workSheetId;
    public String name;

    public EventWorksheetNameUpdate(String workSheetId, String name) {
        this.workSheetId = workSheetId;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
        dest.writeString(this.name);
    }

    /**
     * Read order mirrors writeToParcel: workSheetId, then name.
     */
    protected EventWorksheetNameUpdate(Parcel in) {
        this.workSheetId = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<EventWorksheetNameUpdate> CREATOR = new Parcelable.Creator<EventWorksheetNameUpdate>() {
        @Override
        public EventWorksheetNameUpdate createFromParcel(Parcel source) {
            return new EventWorksheetNameUpdate(source);
        }

        @Override
        public EventWorksheetNameUpdate[] newArray(int size) {
            return new EventWorksheetNameUpdate[size];
        }
    };
}
