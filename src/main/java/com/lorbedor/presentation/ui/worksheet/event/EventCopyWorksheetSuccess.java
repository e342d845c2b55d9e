/*
 * Parcelable holder for a single app id. The one-argument constructor sets it and the no-argument
 * constructor leaves it null. The parcel form writes and reads just that string, so a null id
 * round-trips as null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCopyWorksheetSuccess implements Parcelable {

    public String mAppId;

    public EventCopyWorksheetSuccess(String appId) {
        mAppId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAppId);
    }

    public EventCopyWorksheetSuccess() {
    }

    protected EventCopyWorksheetSuccess(Parcel in) {
        this.mAppId = in.readString();
    }

    public static final Creator<EventCopyWorksheetSuccess> CREATOR = new Creator<EventCopyWorksheetSuccess>() {
        @Override
        public EventCopyWorksheetSuccess createFromParcel(Parcel source) {
            return new EventCopyWorksheetSuccess(source);
        }

        @Override
        public EventCopyWorksheetSuccess[] newArray(int size) {
            return new EventCopyWorksheetSuccess[size];
        }
    };
}
