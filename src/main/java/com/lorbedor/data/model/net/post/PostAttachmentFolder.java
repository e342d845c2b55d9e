/*
 * Holds a shared folder's id, names, type, share url and permission flags as Gson reads them from
 * JSON, and carries them between Android components as a Parcel. writeToParcel and the Parcel
 * constructor handle the nine fields in one fixed order, with booleans as single bytes.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A shared folder attached to a post, a reply or a comment.
 */
public class PostAttachmentFolder implements Parcelable {

    @SerializedName("file_id")
    public String fileId;
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("file_type")
    public int fileType;
    @SerializedName("original_file_name")
    public String originalFileName;
    @SerializedName("allow_down")
    public boolean allowDown;
    @SerializedName("share_folder_url")
    public String shareFolderUrl;
    @SerializedName("allow_view")
    public boolean allowView;
    @SerializedName("is_knowledge")
    public boolean isKnowledge;
    @SerializedName("node_id")
    public String nodeId;

    public PostAttachmentFolder() {
    }

    /**
     * Parameter order equals Parcel order, so the Parcel constructor can feed its reads straight
     * in.
     */
    public PostAttachmentFolder(String fileId, String fileName, int fileType, String originalFileName, boolean allowDown,
                                String shareFolderUrl, boolean allowView, boolean isKnowledge, String nodeId) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.originalFileName = originalFileName;
        this.allowDown = allowDown;
        this.shareFolderUrl = shareFolderUrl;
        this.allowView = allowView;
        this.isKnowledge = isKnowledge;
        this.nodeId = nodeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileId);
        dest.writeString(fileName);
        dest.writeInt(fileType);
        dest.writeString(originalFileName);
        // The booleans are interleaved with strings, so the reader must take a byte right after
        // originalFileName and two more after shareFolderUrl; a shift here misreads every later
        // field.
        dest.writeByte((byte) (allowDown ? 1 : 0));
        dest.writeString(shareFolderUrl);
        dest.writeByte((byte) (allowView ? 1 : 0));
        dest.writeByte((byte) (isKnowledge ? 1 : 0));
        dest.writeString(nodeId);
    }

    protected PostAttachmentFolder(Parcel in) {
        // Arguments are evaluated left to right, matching the write sequence; any nonzero byte
        // becomes true.
        this(in.readString(), in.readString(), in.readInt(), in.readString(), in.readByte() != 0, in.readString(),
                in.readByte() != 0, in.readByte() != 0, in.readString());
    }

    /**
     * Android finds this CREATOR by name when unparcelling a PostAttachmentFolder or an array of
     * them.
     */
    public static final Creator<PostAttachmentFolder> CREATOR = new Creator<PostAttachmentFolder>() {
        @Override
        public PostAttachmentFolder createFromParcel(Parcel source) {
            return new PostAttachmentFolder(source);
        }

        @Override
        public PostAttachmentFolder[] newArray(int size) {
            return new PostAttachmentFolder[size];
        }
    };
}
