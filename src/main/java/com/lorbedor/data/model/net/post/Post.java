/*
 * Gson fills a feed post from JSON, and the Parcel methods copy it whole, including the nested
 * repost, which is itself a Post. getAttachmentnum and hasAttachments count what postDetails
 * holds. getFirstShowAttachment picks the attachment to show and, as a side effect, records its
 * kind in mFirstShowFileType. That field is parcelled too, so a copy keeps the kind chosen before
 * the copy. Both Parcel methods share one field order, and changing it in only one misreads every
 * later field.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalteza.utils.FileUtil;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * A post of the feed: its author, text, attachments (postDetails), who it is shared with, the post it reposts and the counters shown under it. postType 7 is a vote.
 */
public class Post implements Parcelable {

    @SerializedName("postId")
    public String postId;

    @SerializedName("autoId")
    public long autoId;

    @SerializedName("postType")
    public int postType;

    @SerializedName("content")
    public String content;

    @SerializedName("user")
    public Contact user;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("source")
    public String source;

    @SerializedName("postAppId")
    public int postAppId;

    @SerializedName("modularId")
    public String modularId;

    @SerializedName("modularName")
    public String modularName;

    @SerializedName("commentId")
    public String commentId;

    @SerializedName("isComment")
    public boolean isComment;

    @SerializedName("isLike")
    public boolean isLike;

    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("isFavorite")
    public boolean isFavorite;

    @SerializedName("replyCount")
    public int replyCount;

    @SerializedName("isReplyByMe")
    public boolean isReplyByMe;

    @SerializedName("repost")
    public Post repost;

    @SerializedName("isRepostDelete")
    public boolean isRepostDelete;

    @SerializedName("postDetails")
    public PostDetails postDetails;

    @SerializedName("postShareGroup")
    public List<PostGroup> postShareGroup;

    @SerializedName("postShareProject")
    public List<PostShareProject> postShareProject;

    @SerializedName("location")
    public UpLoadLocation mLocation;

    /**
     * Has no SerializedName. getFirstShowAttachment sets it, and the parcel carries it; it starts
     * at 0 until that method finds an attachment.
     */
    public int mFirstShowFileType;

    public Post() {
    }

    /** Pictures, videos, documents and folders attached. */
    public int getAttachmentnum() {
        if (postDetails == null) {
            return 0;
        }
        // Null lists count as zero. For example, 2 pics, 1 doc and null attachmentFolders give 3.
        return size(postDetails.pics) + size(postDetails.docs) + size(postDetails.attachmentFolders);
    }

    /**
     * Lets the counts and checks treat a missing list the same as an empty one.
     */
    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * True as soon as any of the three lists has an entry, folders included, even when
     * getFirstShowAttachment would return null.
     */
    public boolean hasAttachments() {
        return getAttachmentnum() > 0;
    }

    /**
     * The attachment a card shows: the first picture or video, else the first document; sets
     * mFirstShowFileType to 2 (picture), 8 (video) or 3 (document). Null when there is none.
     */
    public PostAttachment getFirstShowAttachment() {
        if (postDetails == null) {
            return null;
        }
        // pics is checked first, so a post with both pictures and documents shows its first
        // picture.
        if (size(postDetails.pics) > 0) {
            PostAttachment attachment = postDetails.pics.get(0);
            // Videos can sit in pics; the file name decides between 8 and 2, so "a.mp4" would give
            // 8 when FileUtil.isVideo accepts it.
            mFirstShowFileType = FileUtil.isVideo(attachment.fileName) ? 8 : 2;
            return attachment;
        }
        if (size(postDetails.docs) > 0) {
            PostAttachment attachment = postDetails.docs.get(0);
            // Documents may also be pictures or videos by name. Video is tested first, then
            // picture, then 3; for example, a .pdf file gives 3 when neither test accepts it.
            mFirstShowFileType = FileUtil.isVideo(attachment.fileName) ? 8 : FileUtil.isPicture(attachment.fileName) ? 2 : 3;
            return attachment;
        }
        // Folders are never chosen. On this path mFirstShowFileType keeps whatever value it held
        // before.
        return null;
    }

    protected Post(Parcel in) {
        postId = in.readString();
        autoId = in.readLong();
        postType = in.readInt();
        content = in.readString();
        user = in.readParcelable(Contact.class.getClassLoader());
        createTime = in.readString();
        source = in.readString();
        postAppId = in.readInt();
        modularId = in.readString();
        modularName = in.readString();
        commentId = in.readString();
        isComment = in.readByte() != 0;
        isLike = in.readByte() != 0;
        likeCount = in.readInt();
        isFavorite = in.readByte() != 0;
        replyCount = in.readInt();
        isReplyByMe = in.readByte() != 0;
        // Reads the nested repost with Post's own loader. A null repost ends the nesting.
        repost = in.readParcelable(Post.class.getClassLoader());
        isRepostDelete = in.readByte() != 0;
        postDetails = in.readParcelable(PostDetails.class.getClassLoader());
        postShareGroup = in.createTypedArrayList(PostGroup.CREATOR);
        postShareProject = in.createTypedArrayList(PostShareProject.CREATOR);
        mLocation = in.readParcelable(UpLoadLocation.class.getClassLoader());
        // The last field read, matching the last one written in writeToParcel.
        mFirstShowFileType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postId);
        dest.writeLong(autoId);
        dest.writeInt(postType);
        dest.writeString(content);
        dest.writeParcelable(user, flags);
        dest.writeString(createTime);
        dest.writeString(source);
        dest.writeInt(postAppId);
        dest.writeString(modularId);
        dest.writeString(modularName);
        dest.writeString(commentId);
        dest.writeByte((byte) (isComment ? 1 : 0));
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeInt(likeCount);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeInt(replyCount);
        dest.writeByte((byte) (isReplyByMe ? 1 : 0));
        // The repost is written in full, its own repost included, so a deep chain of reposts makes
        // a deep parcel.
        dest.writeParcelable(repost, flags);
        dest.writeByte((byte) (isRepostDelete ? 1 : 0));
        dest.writeParcelable(postDetails, flags);
        dest.writeTypedList(postShareGroup);
        dest.writeTypedList(postShareProject);
        dest.writeParcelable(mLocation, flags);
        dest.writeInt(mFirstShowFileType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
