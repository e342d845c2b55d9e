/*
 * A discussion entry attached to a schedule, filled by Gson from JSON and carried between Android
 * components as a Parcelable. It nests other Parcelables: two Contact accounts, a list of
 * TaskAttachment and an UpLoadLocation. writeToParcel and the Parcel constructor must stay in
 * step, and their order differs from the field declaration order, so a new field must go at the
 * same spot in both.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class ScheduleComment implements Parcelable {
    /**
     * The empty constructor lets Gson create instances before setting fields from JSON keys.
     */
    public ScheduleComment(){

    }

    @SerializedName("discussionid")
    public String discussionid;

    @SerializedName("sourceid")
    public String sourceid;

    @SerializedName("replyid")
    public String replyid;

    /**
     * The account being replied to; it may be null when the JSON has no reply_account.
     */
    @SerializedName("reply_account")
    public Contact reply_account;
    @SerializedName("is_deleted")
    public boolean is_deleted;
    @SerializedName("message")
    public String message;

    @SerializedName("attachments")
    public List<TaskAttachment> attachments;

    @SerializedName("create_account")
    public Contact create_account;

    @SerializedName("create_time")
    public String create_time;

    @SerializedName("appname")
    public String appname;
    @SerializedName("location")
    public UpLoadLocation mLocation;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.discussionid);
        dest.writeString(this.sourceid);
        dest.writeString(this.replyid);
        dest.writeParcelable(this.reply_account, flags);
        dest.writeString(this.message);
        dest.writeParcelable(this.create_account, flags);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.attachments);
        dest.writeString(this.create_time);
        dest.writeString(this.appname);
        dest.writeByte(is_deleted ? (byte) 1 : (byte) 0);
        // The location is written last, so it must also be read last.
        dest.writeParcelable(this.mLocation, flags);
    }

    protected ScheduleComment(Parcel in) {
        this.discussionid = in.readString();
        this.sourceid = in.readString();
        this.replyid = in.readString();
        // Contact's class loader is used to find the concrete Parcelable class named in the
        // stream; a null written earlier reads back as null.
        this.reply_account = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.create_account = in.readParcelable(Contact.class.getClassLoader());
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
        this.create_time = in.readString();
        this.appname = in.readString();
        // Any nonzero byte means true, so the 1 written for a deleted comment restores is_deleted
        // as true.
        this.is_deleted = in.readByte() != 0;
        this.mLocation = in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScheduleComment> CREATOR = new Parcelable.Creator<ScheduleComment>() {
        @Override
        public ScheduleComment createFromParcel(Parcel source) {
            return new ScheduleComment(source);
        }

        @Override
        public ScheduleComment[] newArray(int size) {
            return new ScheduleComment[size];
        }
    };
}
