/*
 * Holds one reply with its ids, users, text, mark, source, delete permission, location and
 * attachments, mapped by Gson from JSON and passed between Android components as a Parcelable.
 * handleVideoPics moves video documents into the image list in place and re-sorts it, returning
 * this so it can be chained. The nested Attachments is itself Parcelable and is written inside the
 * reply, so both classes' read and write orders must stay in step.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostReply implements Parcelable {

    @SerializedName("reply_id")
    public String mReplyId;

    @SerializedName("reply_user")
    public Contact mReplyUser;
    @SerializedName("create_user")
    public Contact mCreateUser;

    @SerializedName("create_time")
    public String mCreateTime;

    @SerializedName("reply_message")
    public String mReplyMessage;

    @SerializedName("mark")
    public int mMark;

    @SerializedName("comment_id")
    public String mCommentId;

    @SerializedName("comment_message")
    public String mCommentMessage;

    @SerializedName("post_id")
    public String mPostId;

    @SerializedName("app_source")
    public String mSource;

    @SerializedName("attachments")
    public Attachments mAttachments;

    @SerializedName("can_delete")
    public boolean canDelete;

    @SerializedName("location")
    public UpLoadLocation location;

    /**
     * Needs mAttachments to be non-null and returns at once when there are no documents. Each
     * video document is appended to the image list, which is created on first need, and removed
     * from the document list. It tests fileName, while PostDetails tests originalFileName.
     */
    public PostReply handleVideoPics() {
        if (mAttachments.mAttachmentDoc == null || mAttachments.mAttachmentDoc.size() <= 0) {
            return this;
        }

        for (int i = 0; i < mAttachments.mAttachmentDoc.size(); i++) {
            PostAttachment attachment = mAttachments.mAttachmentDoc.get(i);
            if (FileUtil.isVideo(attachment.fileName)) {
                if (mAttachments.mAttachmentImg == null) {
                    mAttachments.mAttachmentImg = new ArrayList<>();
                }
                mAttachments.mAttachmentImg.add(attachment);
                // Removing by index shifts later items left, so i is stepped back to visit the
                // item that moved into slot i. Example: docs [v1, v2, d]; at i=0 v1 moves, i
                // becomes -1 then 0, and v2 is checked next.
                mAttachments.mAttachmentDoc.remove(i);
                i--;
                // Sorts by PostAttachment's natural order after each move, so the image list ends
                // up ordered wherever the moved videos came from.
                Collections.sort(mAttachments.mAttachmentImg);
            }
        }

        return this;
    }

    public PostReply() {
    }

    /**
     * Field order here differs from declaration order; only the match with the Parcel constructor
     * below matters.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPostId);
        dest.writeString(this.mCommentId);
        dest.writeString(this.mCommentMessage);
        dest.writeString(this.mReplyId);
        dest.writeString(this.mReplyMessage);
        dest.writeParcelable(this.mReplyUser, flags);
        dest.writeString(this.mCreateTime);
        dest.writeParcelable(this.mAttachments, flags);
        dest.writeInt(this.mMark);
        dest.writeString(this.mSource);
        // A boolean is stored as one byte, 1 for true, and read back as true for any non-zero
        // value.
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mCreateUser, flags);
        dest.writeParcelable(this.location, flags);
    }

    protected PostReply(Parcel in) {
        this.mPostId = in.readString();
        this.mCommentId = in.readString();
        this.mCommentMessage = in.readString();
        this.mReplyId = in.readString();
        this.mReplyMessage = in.readString();
        this.mReplyUser = in.readParcelable(Contact.class.getClassLoader());
        this.mCreateTime = in.readString();
        // Attachments is read with its own class loader, from the same slot where writeToParcel
        // wrote it.
        this.mAttachments = in.readParcelable(Attachments.class.getClassLoader());
        this.mMark = in.readInt();
        this.mSource = in.readString();
        this.canDelete = in.readByte() != 0;
        this.mCreateUser = in.readParcelable(Contact.class.getClassLoader());
        this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostReply> CREATOR = new Creator<PostReply>() {
        @Override
        public PostReply createFromParcel(Parcel source) {
            return new PostReply(source);
        }

        @Override
        public PostReply[] newArray(int size) {
            return new PostReply[size];
        }
    };

    /**
     * Unlike PostRepliedByMe.Attachments, this one also carries folders and can be parcelled.
     */
    public static class Attachments implements Parcelable {

        @SerializedName("attachment_img")
        public List<PostAttachment> mAttachmentImg;

        @SerializedName("attachment_doc")
        public List<PostAttachment> mAttachmentDoc;

        @SerializedName("attachment_kc_folder")
        public List<PostAttachmentFolder> mAttachmentFolders;

        public Attachments() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.mAttachmentImg);
            dest.writeTypedList(this.mAttachmentDoc);
            dest.writeTypedList(this.mAttachmentFolders);
        }

        /**
         * Reads images, documents, then folders, matching the write order.
         */
        protected Attachments(Parcel in) {
            this.mAttachmentImg = in.createTypedArrayList(PostAttachment.CREATOR);
            this.mAttachmentDoc = in.createTypedArrayList(PostAttachment.CREATOR);
            this.mAttachmentFolders = in.createTypedArrayList(PostAttachmentFolder.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Attachments> CREATOR = new Creator<Attachments>() {
            @Override
            public Attachments createFromParcel(Parcel source) {
                return new Attachments(source);
            }

            @Override
            public Attachments[] newArray(int size) {
                return new Attachments[size];
            }
        };
    }
}
