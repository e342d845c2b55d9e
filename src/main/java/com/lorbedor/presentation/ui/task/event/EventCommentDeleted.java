/*
 * Carries no data but implements Parcelable, so it can be written to and rebuilt from a Parcel;
 * writing and reading both do nothing.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCommentDeleted implements Parcelable {

    public static final Creator<EventCommentDeleted> CREATOR = new Creator<EventCommentDeleted>() {
        @Override
        public EventCommentDeleted createFromParcel(Parcel source) {
            return new EventCommentDeleted(source);
        }

        @Override
        public EventCommentDeleted[] newArray(int size) {
            return new EventCommentDeleted[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public EventCommentDeleted() {
    }

    /**
     * Reads nothing, which matches the empty writeToParcel.
     */
    protected EventCommentDeleted(Parcel in) {
    }
}
