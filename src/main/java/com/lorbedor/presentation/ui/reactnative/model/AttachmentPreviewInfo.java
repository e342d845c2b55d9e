/*
 * Holds one attachment's metadata as received in JSON, with Gson filling the public fields by the
 * keys in the annotations. It exposes that data through the IPreviewModel accessors so preview
 * code can read it. Download and preview are always allowed, the item is never a knowledge item
 * and it has no node id. Instances also travel between Android components as a Parcelable, and the
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

public class AttachmentPreviewInfo implements Parcelable, IPreviewModel {

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("attachmentType")
    public int attachmentType;

    @SerializedName("commentID")
    public String commentID;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("createUserAvatar")
    public String createUserAvatar;

    @SerializedName("createUserName")
    public String createUserName;

    @SerializedName("docVersionID")
    public String docVersionID;

    @SerializedName("ext")
    public String ext;

    @SerializedName("fileID")
    public String fileID;

    @SerializedName("filename")
    public String filename;

    @SerializedName("filepath")
    public String filepath;

    @SerializedName("filesize")
    public int filesize;

    @SerializedName("fromType")
    public int fromType;

    @SerializedName("largeThumbnailName")
    public String largeThumbnailName;

    @SerializedName("largeThumbnailPath")
    public String largeThumbnailPath;

    @SerializedName("middleName")
    public String middleName;

    @SerializedName("middlePath")
    public String middlePath;

    /**
     * The JSON key is "originalFileName" while the field is spelled originalFilename. Renaming the
     * field keeps the mapping, but editing the annotation string breaks it.
     */
    @SerializedName("originalFileName")
    public String originalFilename;

    @SerializedName("sourceID")
    public String sourceID;

    @SerializedName("thumbnailName")
    public String thumbnailName;

    @SerializedName("thumbnailPath")
    public String thumbnailPath;

    @SerializedName("updateTime")
    public String updateTime;

    @SerializedName("preview_url")
    public String preview_url;

    @Override
    public String getOriginUrl() {
        // Joins the two strings directly with no separator, so filepath must already end in
        // whatever separator the URL needs. A null part turns into the text "null" under Java
        // string concatenation.
        return filepath + filename;
    }

    @Override
    public String getFileName() {
        // Same plain concatenation: no dot is inserted, so the result is a proper name only if ext
        // or originalFilename already carries the separator.
        return originalFilename + ext;
    }

    @Override
    public long getFileSize() {
        // The int field is widened to long to fit the interface, so sizes are limited to what the
        // int parsed from JSON can hold.
        return filesize;
    }

    @Override
    public String getPreview_url() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // filepath plus filename URL.
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        } else {
            return getOriginUrl();
        }
    }

    @Override
    public String getFileId() {
        return fileID;
    }

    /**
     * No-argument constructor used when Gson or callers fill the fields directly.
     */
    public AttachmentPreviewInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format for the Parcel constructor below. Adding, removing
        // or reordering a field must be done identically in both, or every later field is read
        // from the wrong slot.
        dest.writeString(this.accountId);
        dest.writeInt(this.attachmentType);
        dest.writeString(this.commentID);
        dest.writeString(this.createTime);
        dest.writeString(this.createUserAvatar);
        dest.writeString(this.createUserName);
        dest.writeString(this.docVersionID);
        dest.writeString(this.ext);
        dest.writeString(this.fileID);
        dest.writeString(this.filename);
        dest.writeString(this.filepath);
        dest.writeInt(this.filesize);
        dest.writeInt(this.fromType);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeString(this.middleName);
        dest.writeString(this.middlePath);
        dest.writeString(this.originalFilename);
        dest.writeString(this.sourceID);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.updateTime);
        dest.writeString(this.preview_url);
    }

    /**
     * Reads the values back in the same sequence and with the same types (String or int) that
     * writeToParcel used.
     */
    protected AttachmentPreviewInfo(Parcel in) {
        this.accountId = in.readString();
        this.attachmentType = in.readInt();
        this.commentID = in.readString();
        this.createTime = in.readString();
        this.createUserAvatar = in.readString();
        this.createUserName = in.readString();
        this.docVersionID = in.readString();
        this.ext = in.readString();
        this.fileID = in.readString();
        this.filename = in.readString();
        this.filepath = in.readString();
        this.filesize = in.readInt();
        this.fromType = in.readInt();
        this.largeThumbnailName = in.readString();
        this.largeThumbnailPath = in.readString();
        this.middleName = in.readString();
        this.middlePath = in.readString();
        this.originalFilename = in.readString();
        this.sourceID = in.readString();
        this.thumbnailName = in.readString();
        this.thumbnailPath = in.readString();
        this.updateTime = in.readString();
        this.preview_url = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays when the object
     * is unparcelled.
     */
    public static final Parcelable.Creator<AttachmentPreviewInfo> CREATOR = new Parcelable.Creator<AttachmentPreviewInfo>() {
        @Override
        public AttachmentPreviewInfo createFromParcel(Parcel source) {return new AttachmentPreviewInfo(source);}

        @Override
        public AttachmentPreviewInfo[] newArray(int size) {return new AttachmentPreviewInfo[size];}
    };

    /**
     * These four answers are fixed. Such attachments are always downloadable and previewable, are
     * never knowledge items and report a null node id.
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
    public String getNodeId() {
        return null;
    }
}
