/*
 * Carries a comment count and, from the two-argument constructor, a task id; it is Parcelable, but
 * only the count goes through the Parcel.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTaskCommentCount implements Parcelable {
    public int count;
    public String taskId;

    /**
     * Leaves taskId null.
     */
    public EventTaskCommentCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only count is written; taskId is not, so a copy read back from a Parcel has taskId null.
        dest.writeInt(this.count);
    }

    public EventTaskCommentCount(String taskId, int totalCount) {
        this.taskId = taskId;
        this.count = totalCount;
    }

    protected EventTaskCommentCount(Parcel in) {
        // Reads the single int that writeToParcel wrote.
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<EventTaskCommentCount> CREATOR = new Parcelable.Creator<EventTaskCommentCount>() {
        @Override
        public EventTaskCommentCount createFromParcel(Parcel source) {
            return new EventTaskCommentCount(source);
        }

        @Override
        public EventTaskCommentCount[] newArray(int size) {
            return new EventTaskCommentCount[size];
        }
    };
}
