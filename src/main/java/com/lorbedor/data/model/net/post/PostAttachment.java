/*
 * Holds one attachment's metadata as Gson reads it from snake_case JSON keys, exposes it through
 * IPreviewModel, and moves it between Android components as a Parcel. The url getters form a
 * fallback chain: getPreview_url tries preview_url, then getOriginUrl, which tries
 * originalFileFullPath, then originalPic; getAbsolutePath adds filePath as a last step.
 * writeToParcel and the Parcel constructor must visit the fields in the same order, since a Parcel
 * carries only values, not names.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

/**
 * A file or picture attached to a post, a reply or a comment.
 */
public class PostAttachment implements Parcelable, IPreviewModel, Comparable<PostAttachment> {

    /**
     * Gson fills each field from the key in its annotation, so a Java field can be renamed freely,
     * but changing the annotation string changes which JSON key is read.
     */
    @SerializedName("file_id")
    public String fileId;
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("file_size")
    public long fileSize;
    @SerializedName("file_type")
    public int fileType;
    @SerializedName("thumbnail_name")
    public String thumbnailName;
    @SerializedName("original_file_name")
    public String originalFileName;
    @SerializedName("thumbnail_pic")
    public String thumbnailPic;
    @SerializedName("original_pic")
    public String originalPic;
    @SerializedName("allow_down")
    public boolean allowDown;
    @SerializedName("allow_view")
    public boolean allowView;
    @SerializedName("is_knowledge")
    public boolean isKnowledge;
    @SerializedName("node_id")
    public String nodeId;
    @SerializedName("original_file_full_path")
    public String originalFileFullPath;
    @SerializedName("origin_link_url")
    public String originLinkUrl;
    @SerializedName("short_link_url")
    public String shortLinkUrl;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    /** Length of a video in seconds. */
    @SerializedName("duration")
    public double duration;
    @SerializedName("allow_edit")
    public boolean allowEdit;
    @SerializedName("preview_url")
    public String preview_url;

    public PostAttachment() {
    }

    /**
     * Parameters follow the Parcel order exactly, which lets the Parcel constructor pass its reads
     * straight in; a new field needs a parameter at the matching position here, in writeToParcel
     * and in the Parcel constructor.
     */
    public PostAttachment(String fileId, String filePath, String fileName, long fileSize, int fileType,
                          String thumbnailName, String originalFileName, String thumbnailPic, String originalPic,
                          boolean allowDown, boolean allowView, boolean isKnowledge, String nodeId,
                          String originalFileFullPath, String originLinkUrl, String shortLinkUrl, int width,
                          int height, double duration, boolean allowEdit, String preview_url) {
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.thumbnailName = thumbnailName;
        this.originalFileName = originalFileName;
        this.thumbnailPic = thumbnailPic;
        this.originalPic = originalPic;
        this.allowDown = allowDown;
        this.allowView = allowView;
        this.isKnowledge = isKnowledge;
        this.nodeId = nodeId;
        this.originalFileFullPath = originalFileFullPath;
        this.originLinkUrl = originLinkUrl;
        this.shortLinkUrl = shortLinkUrl;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.allowEdit = allowEdit;
        this.preview_url = preview_url;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public boolean allowDownload() {
        return allowDown;
    }

    @Override
    public boolean allowPreview() {
        return allowView;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    /** The name the file was uploaded with. */
    @Override
    public String getFileName() {
        // IPreviewModel callers get originalFileName here, while compareTo sorts on fileName, so
        // the name shown and the sort key can differ.
        return originalFileName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String getOriginUrl() {
        // Example: with originalFileFullPath null and originalPic set, the picture url is
        // returned; with both null, null is returned.
        return originalFileFullPath != null ? originalFileFullPath : originalPic;
    }

    @Override
    public String getPreview_url() {
        // Example: preview_url null, originalFileFullPath null and originalPic set returns
        // originalPic; with all three null the result is null.
        return preview_url != null ? preview_url : getOriginUrl();
    }

    /** Where the file is: its full url, else its path. */
    public String getAbsolutePath() {
        // Example: both urls null and filePath set returns filePath; getOriginUrl is evaluated
        // twice, each time with the same fallback.
        return getOriginUrl() != null ? getOriginUrl() : filePath;
    }

    /** Attachments are shown in the order of their stored names. */
    @Override
    public int compareTo(PostAttachment o) {
        // A null name compares as the empty string, so unnamed attachments sort first and two
        // unnamed ones compare equal; String.compareTo is case-sensitive, so "B.png" sorts before
        // "a.png".
        String a = fileName == null ? "" : fileName;
        String b = o.fileName == null ? "" : o.fileName;
        return a.compareTo(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 or 0; the Parcel constructor must read the same
        // types in the same sequence.
        dest.writeString(fileId);
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeLong(fileSize);
        dest.writeInt(fileType);
        dest.writeString(thumbnailName);
        dest.writeString(originalFileName);
        dest.writeString(thumbnailPic);
        dest.writeString(originalPic);
        dest.writeByte((byte) (allowDown ? 1 : 0));
        dest.writeByte((byte) (allowView ? 1 : 0));
        dest.writeByte((byte) (isKnowledge ? 1 : 0));
        dest.writeString(nodeId);
        dest.writeString(originalFileFullPath);
        dest.writeString(originLinkUrl);
        dest.writeString(shortLinkUrl);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeDouble(duration);
        dest.writeByte((byte) (allowEdit ? 1 : 0));
        dest.writeString(preview_url);
    }

    protected PostAttachment(Parcel in) {
        // Java evaluates constructor arguments left to right, so these reads happen in
        // writeToParcel's order; any nonzero byte reads as true.
        this(in.readString(), in.readString(), in.readString(), in.readLong(), in.readInt(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readByte() != 0, in.readByte() != 0,
                in.readByte() != 0, in.readString(), in.readString(), in.readString(), in.readString(),
                in.readInt(), in.readInt(), in.readDouble(), in.readByte() != 0, in.readString());
    }

    /**
     * Android looks up this static CREATOR field to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Creator<PostAttachment> CREATOR = new Creator<PostAttachment>() {
        @Override
        public PostAttachment createFromParcel(Parcel source) {
            return new PostAttachment(source);
        }

        @Override
        public PostAttachment[] newArray(int size) {
            return new PostAttachment[size];
        }
    };
}
