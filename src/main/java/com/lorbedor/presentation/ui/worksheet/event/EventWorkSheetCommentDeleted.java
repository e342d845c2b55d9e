/*
 * Carries no data at all: writeToParcel writes nothing and the Parcel constructor reads nothing.
 * The type of the object is the whole message, and any two instances are interchangeable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetCommentDeleted implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor. Any field written here needs a matching read
     * there, in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public EventWorkSheetCommentDeleted() {
    }

    protected EventWorkSheetCommentDeleted(Parcel in) {
    }

    public static final Creator<EventWorkSheetCommentDeleted> CREATOR = new Creator<EventWorkSheetCommentDeleted>() {
        @Override
        public EventWorkSheetCommentDeleted createFromParcel(Parcel source) {
            return new EventWorkSheetCommentDeleted(source);
        }

        @Override
        public EventWorkSheetCommentDeleted[] newArray(int size) {
            return new EventWorkSheetCommentDeleted[size];
        }
    };
}
