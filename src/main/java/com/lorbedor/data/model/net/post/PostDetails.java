/*
 * Holds the attachment lists, video, vote and link of a post as Gson maps them from JSON keys, and
 * carries them between Android components as a Parcelable. Each of the three list fields may be
 * null when its key is absent, and each *IsEmpty check treats null and empty alike.
 * getPicAndVideoAttachment reshapes the lists in place, moving video documents into the picture
 * list. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class PostDetails implements Parcelable {

    @SerializedName("attachment_img")
    public ArrayList<PostAttachment> pics;

    @SerializedName("attachment_doc")
    public ArrayList<PostAttachment> docs;

    @SerializedName("attachment_kc_folder")
    public ArrayList<PostAttachmentFolder> attachmentFolders;

    @SerializedName("post_video")
    public PostVideo postVideo;

    @SerializedName("post_vote")
    public PostVote postVote;

    @SerializedName("post_link")
    public PostLink postLink;

    /**
     * True both for a null list, as when the JSON key is absent, and for an empty one; the two
     * sibling checks follow the same rule.
     */
    public boolean docsIsEmpty() {
        return docs == null || docs.isEmpty();
    }

    public boolean picsIsEmpty() {
        return pics == null || pics.isEmpty();
    }

    public boolean attachmentFoldersIsEmpty() {
        return attachmentFolders == null || attachmentFolders.isEmpty();
    }

    public PostDetails() {
    }

    /**
     * Reads back in writeToParcel's order: three typed lists, then three nullable parcelables;
     * reordering either side alone would shift every later field.
     */
    protected PostDetails(Parcel in) {
        this.pics = in.createTypedArrayList(PostAttachment.CREATOR);
        this.docs = in.createTypedArrayList(PostAttachment.CREATOR);
        this.attachmentFolders = in.createTypedArrayList(PostAttachmentFolder.CREATOR);
        this.postVideo = in.readParcelable(PostVideo.class.getClassLoader());
        this.postVote = in.readParcelable(PostVote.class.getClassLoader());
        this.postLink = in.readParcelable(PostLink.class.getClassLoader());
    }

    /**
     * Mutates this object, because video documents leave docs and join pics, so a second call
     * finds none to move. Returns null only when both lists are null; otherwise it returns the
     * live pics list, created empty if needed. Example: pics [p], docs [v, d] where only v passes
     * FileUtil.isVideo gives pics [p, v] and docs [d].
     */
    public ArrayList<PostAttachment> getPicAndVideoAttachment() {
        if (pics == null && docs == null) {
            return null;
        }
        if (pics == null) {
            pics = new ArrayList<>();
        }

        // move video files from the documents into the picture list
        if (docs != null) {
            // The iterator's remove drops entries while walking the list without a
            // ConcurrentModificationException.
            Iterator<PostAttachment> iterator = docs.iterator();
            while (iterator.hasNext()) {
                PostAttachment attachment = iterator.next();
                if (FileUtil.isVideo(attachment.originalFileName)) {
                    pics.add(attachment);
                    iterator.remove();
                }
            }
        }
        return pics;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.pics);
        dest.writeTypedList(this.docs);
        dest.writeTypedList(this.attachmentFolders);
        dest.writeParcelable(this.postVideo, flags);
        dest.writeParcelable(this.postVote, flags);
        dest.writeParcelable(this.postLink, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostDetails> CREATOR = new Creator<PostDetails>() {
        @Override
        public PostDetails createFromParcel(Parcel source) {
            return new PostDetails(source);
        }

        @Override
        public PostDetails[] newArray(int size) {
            return new PostDetails[size];
        }
    };
}
