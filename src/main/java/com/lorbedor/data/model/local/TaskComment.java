/*
 * Holds one comment on a task as Gson parses it from snake_case keys, including its author, a
 * reply user, a location and attached files, and passes it between Android components as a
 * Parcelable. Contact and UpLoadLocation objects are written as nested parcelables and read back
 * with their own class loaders. The attachments list travels through TaskAttachment.CREATOR.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class TaskComment implements Parcelable {
    @SerializedName("topic_id")
    public String topic_id;
    @SerializedName("message")
    public String message;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("reply_user")
    public Contact reply_user;
    @SerializedName("reply_id")
    public String reply_id;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("is_star")
    public boolean is_star;
    @SerializedName("removed")
    public boolean removed;
    @SerializedName("app_source")
    public String app_source;
    @SerializedName("location")
    public UpLoadLocation location;
    @SerializedName("attachments")
    public List<TaskAttachment> attachments;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topic_id);
        dest.writeString(this.message);
        dest.writeString(this.create_time);
        // writeParcelable stores the class name along with the data, and a null user is accepted
        // and reads back as null.
        dest.writeParcelable(this.create_user, flags);
        dest.writeParcelable(this.reply_user, flags);
        dest.writeString(this.reply_id);
        dest.writeString(this.project_id);
        dest.writeByte(this.is_star ? (byte) 1 : (byte) 0);
        dest.writeByte(this.removed ? (byte) 1 : (byte) 0);
        dest.writeString(this.app_source);
        dest.writeParcelable(this.location, flags);
        dest.writeTypedList(this.attachments);
    }

    public TaskComment() {
    }

    protected TaskComment(Parcel in) {
        this.topic_id = in.readString();
        this.message = in.readString();
        this.create_time = in.readString();
        // Reading with Contact's class loader lets the stored class name be resolved; the order of
        // reads must match writeToParcel exactly.
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.reply_user = in.readParcelable(Contact.class.getClassLoader());
        this.reply_id = in.readString();
        this.project_id = in.readString();
        this.is_star = in.readByte() != 0;
        this.removed = in.readByte() != 0;
        this.app_source = in.readString();
        this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
        // TaskAttachment.CREATOR rebuilds the list; a list written as null comes back null rather
        // than empty.
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
    }

    public static final Parcelable.Creator<TaskComment> CREATOR = new Parcelable.Creator<TaskComment>() {
        @Override
        public TaskComment createFromParcel(Parcel source) {
            return new TaskComment(source);
        }

        @Override
        public TaskComment[] newArray(int size) {
            return new TaskComment[size];
        }
    };
}
