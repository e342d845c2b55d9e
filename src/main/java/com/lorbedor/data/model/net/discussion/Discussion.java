/*
 * Gson fills a discussion from JSON, and the Parcel methods copy it whole so it can be handed
 * between screens. It nests two Contacts, a typed list of TaskAttachment and an UpLoadLocation.
 * Each nested value is written and read at the same point in one fixed sequence, and changing the
 * order in only one of the two methods would misread every later field.
 */
package com.lorbedor.data.model.net.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment (discussion) on a record, event or other item: its text, author, the user it replies to, attachments and place.
 */
public class Discussion implements Parcelable {

    @SerializedName("discussionId")
    public String discussionId;

    @SerializedName("message")
    public String message;

    @SerializedName("createAccount")
    public Contact createAccount;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("replyAccount")
    public Contact replyAccount;

    @SerializedName("replyId")
    public String replyId;

    @SerializedName("appName")
    public String appName;

    @SerializedName("attachments")
    public List<TaskAttachment> attachments;

    @SerializedName("location")
    public UpLoadLocation location;

    public Discussion() {
    }

    protected Discussion(Parcel in) {
        discussionId = in.readString();
        message = in.readString();
        // Each nested Parcelable is read with its own class's loader so the right type is rebuilt.
        // Null author or reply account round-trip as null.
        createAccount = in.readParcelable(Contact.class.getClassLoader());
        createTime = in.readString();
        replyAccount = in.readParcelable(Contact.class.getClassLoader());
        replyId = in.readString();
        appName = in.readString();
        // Pairs with writeTypedList. Items are rebuilt through TaskAttachment.CREATOR, and a null
        // list comes back null.
        attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
        location = in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discussionId);
        dest.writeString(message);
        dest.writeParcelable(createAccount, flags);
        dest.writeString(createTime);
        dest.writeParcelable(replyAccount, flags);
        dest.writeString(replyId);
        dest.writeString(appName);
        // Writes each attachment without its class name, which is why the read side has to name
        // TaskAttachment.CREATOR.
        dest.writeTypedList(attachments);
        dest.writeParcelable(location, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Discussion> CREATOR = new Creator<Discussion>() {
        @Override
        public Discussion createFromParcel(Parcel source) {
            return new Discussion(source);
        }

        @Override
        public Discussion[] newArray(int size) {
            return new Discussion[size];
        }
    };
}
