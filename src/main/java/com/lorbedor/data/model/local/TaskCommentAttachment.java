/*
 * Pairs one attached file with the comment text, author and time that came with it, mapped by Gson
 * from snake_case keys and passed between components as a Parcelable. The author and the
 * attachment are written as nested parcelables and read back in the same order with their own
 * class loaders.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskCommentAttachment implements Parcelable {
    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("message")
    public String message;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("attachment")
    public TaskAttachment attachment;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.message);
        dest.writeString(this.create_time);
        dest.writeParcelable(this.attachment, flags);
    }

    public TaskCommentAttachment() {
    }

    protected TaskCommentAttachment(Parcel in) {
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.create_time = in.readString();
        // The TaskAttachment class loader lets readParcelable find that class's CREATOR for the
        // nested attachment.
        this.attachment = in.readParcelable(TaskAttachment.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskCommentAttachment> CREATOR = new Parcelable.Creator<TaskCommentAttachment>() {
        @Override
        public TaskCommentAttachment createFromParcel(Parcel source) {
            return new TaskCommentAttachment(source);
        }

        @Override
        public TaskCommentAttachment[] newArray(int size) {
            return new TaskCommentAttachment[size];
        }
    };
}
