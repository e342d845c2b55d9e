/*
 * One comment paired with a single TaskAttachment, with its creator Contact, message text and
 * creation time. Gson fills it from JSON keys, and it travels between Android components as a
 * Parcelable. The two nested Parcelables are written with writeParcelable and read back with their
 * own class loaders, in the same four-field order.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;

public class ScheduleCommentAttachment implements Parcelable{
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

    /**
     * Order is creator, message, time, attachment; the Parcel constructor must read in this exact
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.message);
        dest.writeString(this.create_time);
        dest.writeParcelable(this.attachment, flags);
    }

    public ScheduleCommentAttachment() {
    }

    /**
     * Each readParcelable uses the class loader of the expected type so the nested object can be
     * rebuilt; a null field written earlier returns null.
     */
    protected ScheduleCommentAttachment(Parcel in) {
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.create_time = in.readString();
        this.attachment = in.readParcelable(TaskAttachment.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScheduleCommentAttachment> CREATOR = new Parcelable.Creator<ScheduleCommentAttachment>() {
        @Override
        public ScheduleCommentAttachment createFromParcel(Parcel source) {
            return new ScheduleCommentAttachment(source);
        }

        @Override
        public ScheduleCommentAttachment[] newArray(int size) {
            return new ScheduleCommentAttachment[size];
        }
    };
}
