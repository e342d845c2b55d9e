/*
 * Wraps a list of task comments with the total_count value the server sends, as Gson parses them,
 * and parcels both for passing between components.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskCommentData implements Parcelable {
    @SerializedName("total_count")
    public int totalCount;
    @SerializedName("topics")
    public List<TaskComment> topics;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        dest.writeTypedList(this.topics);
    }

    public TaskCommentData() {
    }

    protected TaskCommentData(Parcel in) {
        this.totalCount = in.readInt();
        // TaskComment.CREATOR rebuilds the comments, and it in turn rebuilds each comment's
        // attachments; a null list reads back as null.
        this.topics = in.createTypedArrayList(TaskComment.CREATOR);
    }

    public static final Parcelable.Creator<TaskCommentData> CREATOR = new Parcelable.Creator<TaskCommentData>() {
        @Override
        public TaskCommentData createFromParcel(Parcel source) {
            return new TaskCommentData(source);
        }

        @Override
        public TaskCommentData[] newArray(int size) {
            return new TaskCommentData[size];
        }
    };
}
