/*
 * Holds a comment count that survives parcelling as a single int.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectCommentCount implements Parcelable {


    public static final Creator<EventProjectCommentCount> CREATOR = new Creator<EventProjectCommentCount>() {
        @Override
        public EventProjectCommentCount createFromParcel(Parcel source) {
            return new EventProjectCommentCount(source);
        }

        @Override
        public EventProjectCommentCount[] newArray(int size) {
            return new EventProjectCommentCount[size];
        }
    };

    public int count;

    /**
     * Any int is accepted; no range check is made.
     */
    public EventProjectCommentCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        // Zero means the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int written here is the only value the Parcel constructor reads back.
        dest.writeInt(this.count);
    }

    protected EventProjectCommentCount(Parcel in) {
        this.count = in.readInt();
    }
}
