/*
 * Holds one worksheet discussion comment as parsed by Gson from JSON, and lets Android pass it
 * between components as a Parcelable. Gson fills the public fields by their serialized keys.
 * writeToParcel flattens those fields into a Parcel, and the protected constructor, reached
 * through CREATOR, reads them back. The two sides share no state, but they must write and read the
 * same fields in the same order and with matching types; otherwise every field after a mismatch is
 * read from the wrong bytes.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class WorkSheetComment implements Parcelable {

    @SerializedName("appId")
    public String appId;
    @SerializedName("appSource")
    public String appSource;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createAccount")
    public Contact createAccount;
    @SerializedName("discussionId")
    public String discussionId;
    @SerializedName("isDeleted")
    public boolean isDeleted;
    @SerializedName("replyAccount")
    public Contact replyAccount;
    @SerializedName("message")
    public String message;
    @SerializedName("sourceId")
    public String sourceId;
    @SerializedName("replyId")
    public String replyId;
    @SerializedName("fileType")
    public int fileType;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("mentionedAccountIds")
    public List<String> mentionedAccountIds;
    /**
     * Gson accepts either the key attachment or the key attachments for this list when parsing,
     * and writes attachment when serializing.
     */
    @SerializedName(value = "attachment", alternate = "attachments")
    public List<TaskAttachment> attachments;
    @SerializedName("location")
    public UpLoadLocation location;

    public WorkSheetComment() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order:
     * createAccount and replyAccount come after discussionId and isDeleted here.
     */
    protected WorkSheetComment(Parcel in) {
        this.appId = in.readString();
        this.appSource = in.readString();
        this.createTime = in.readString();
        this.discussionId = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        this.isDeleted = in.readByte() != 0;
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.replyAccount = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.sourceId = in.readString();
        this.replyId = in.readString();
        this.fileType = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
        this.mentionedAccountIds = in.createStringArrayList();
        // Rebuilds the attachment list through TaskAttachment.CREATOR; a list that writeTypedList
        // wrote as null comes back as null, not as an empty list.
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
        this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appSource);
        dest.writeString(this.createTime);
        dest.writeString(this.discussionId);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeParcelable(this.replyAccount, flags);
        dest.writeString(this.message);
        dest.writeString(this.sourceId);
        dest.writeString(this.replyId);
        dest.writeInt(this.fileType);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeStringList(this.mentionedAccountIds);
        dest.writeTypedList(this.attachments);
        dest.writeParcelable(this.location, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild single comments, and WorkSheetCommentDataSource passes it to
     * createTypedArrayList to rebuild its list of comments.
     */
    public static final Parcelable.Creator<WorkSheetComment> CREATOR = new Parcelable.Creator<WorkSheetComment>() {
        @Override
        public WorkSheetComment createFromParcel(Parcel source) {
            return new WorkSheetComment(source);
        }

        @Override
        public WorkSheetComment[] newArray(int size) {
            return new WorkSheetComment[size];
        }
    };
}
