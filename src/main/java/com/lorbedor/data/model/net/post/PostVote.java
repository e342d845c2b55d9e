/*
 * Holds a vote attached to a post: anonymity and voted flags, deadline, available number, total
 * and a list of options, mapped from JSON and parcelled. Each Option carries its name, picture
 * URLs, member count and list, file size and a containsMe flag, and implements IPreviewModel so an
 * option picture can be handed to code that previews files. writeToParcel and each Parcel
 * constructor must list fields in the same order.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class PostVote implements Parcelable {

    @SerializedName("anonymous")
    public boolean anonymous;

    @SerializedName("is_voted")
    public boolean isVoted;

    @SerializedName("dead_line")
    public String deadLine;

    @SerializedName("available_number")
    public int availableNumber;

    @SerializedName("vote_sum")
    public int voteSum;

    @SerializedName("options")
    public List<Option> options;

    public PostVote() {
    }

    /**
     * The two booleans go first as single bytes, then the deadline string, two ints and the
     * options as a typed list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVoted ? (byte) 1 : (byte) 0);
        dest.writeString(this.deadLine);
        dest.writeInt(this.availableNumber);
        dest.writeInt(this.voteSum);
        dest.writeTypedList(this.options);
    }

    protected PostVote(Parcel in) {
        this.anonymous = in.readByte() != 0;
        this.isVoted = in.readByte() != 0;
        this.deadLine = in.readString();
        this.availableNumber = in.readInt();
        this.voteSum = in.readInt();
        // Rebuilt with Option.CREATOR; a null list written by writeTypedList comes back as null,
        // not as an empty list.
        this.options = in.createTypedArrayList(Option.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostVote> CREATOR = new Creator<PostVote>() {
        @Override
        public PostVote createFromParcel(Parcel source) {
            return new PostVote(source);
        }

        @Override
        public PostVote[] newArray(int size) {
            return new PostVote[size];
        }
    };


    /**
     * Parcelled element by element inside PostVote's options list; members is a typed list of
     * Contact rebuilt with Contact.CREATOR.
     */
    public static class Option implements Parcelable, IPreviewModel {

        @SerializedName("option_name")
        public String optionName;

        @SerializedName("thumbnail_pic")
        public String thumbnailPic;

        @SerializedName("original_pic")
        public String originalPic;

        @SerializedName("members_count")
        public int count;

        @SerializedName("file_size")
        public long fileSize;

        @SerializedName("members")
        public List<Contact> members;

        @SerializedName("contains_me")
        public boolean containsMe;

        public Option() {
        }

        /**
         * The containsMe byte is written before members, so the constructor reads it before
         * creating the Contact list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.optionName);
            dest.writeString(this.thumbnailPic);
            dest.writeString(this.originalPic);
            dest.writeInt(this.count);
            dest.writeLong(this.fileSize);
            dest.writeByte(this.containsMe ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.members);
        }

        protected Option(Parcel in) {
            this.optionName = in.readString();
            this.thumbnailPic = in.readString();
            this.originalPic = in.readString();
            this.count = in.readInt();
            this.fileSize = in.readLong();
            this.containsMe = in.readByte() != 0;
            this.members = in.createTypedArrayList(Contact.CREATOR);
        }

        @Override
        public String getOriginUrl() {
            return originalPic;
        }

        /**
         * Derives the name from the original picture URL through FileUtil, since an option has no
         * separate file name field.
         */
        @Override
        public String getFileName() {
            return FileUtil.getFileName(originalPic);
        }

        /**
         * An option has no file id or node id, so both getters return null and IPreviewModel
         * callers get null here.
         */
        @Override
        public String getFileId() {
            return null;
        }

        @Override
        public String getNodeId() {
            return null;
        }

        /**
         * Previews the same URL as the original picture; no separate preview URL is kept.
         */
        @Override
        public String getPreview_url() {
            return getOriginUrl();
        }

        @Override
        public long getFileSize() {
            return fileSize;
        }

        /**
         * Download and preview are allowed, and isKnowledge is false, whatever the option's fields
         * hold.
         */
        @Override
        public boolean allowDownload() {
            return true;
        }

        @Override
        public boolean allowPreview() {
            return true;
        }

        @Override
        public boolean isKnowledge() {
            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {
                return new Option(source);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };
    }
}
