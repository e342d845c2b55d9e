/*
 * Describes one task attachment as received from the server, with Gson accepting both snake_case
 * and camelCase keys for most fields, and carries it between Android components as a Parcelable.
 * Three static helpers sort a list of attachments by mFileType and by whether FileUtil.isVideo
 * accepts the original file name. They turn each match into PostAttachment or PostAttachmentFolder
 * request objects through the private converters. The parcel methods write and read every field in
 * one fixed order that must stay in step.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskAttachment implements Parcelable {
    @SerializedName(value = "file_id", alternate = {"fileID"})
    public String mFileId;
    @SerializedName(value = "thumbnail_path", alternate = {"thumbnailPath"})
    public String mThumbnailPath;
    @SerializedName(value = "thumbnail_name", alternate = {"thumbnailName"})
    public String mThumbnailName;
    @SerializedName(value = "large_thumbnail_path", alternate = {"largeThumbnailPath"})
    public String mLargeThumbnailPath;
    @SerializedName(value = "large_thumbnail_name", alternate = {"largeThumbnailName"})
    public String mLargeThumbnailName;
    @SerializedName(value = "file_path", alternate = {"filePath"})
    public String mFilePath;
    @SerializedName(value = "file_name", alternate = {"fileName"})
    public String mFileName;
    @SerializedName(value = "file_size", alternate = {"fileSize"})
    public int mFileSize;
    @SerializedName(value = "is_delete", alternate = {"isDeleted"})
    public boolean mIsDelete;
    @SerializedName(value = "file_type", alternate = {"fileType"})
    public int mFileType;
    @SerializedName(value = "original_file_name", alternate = {"originalFilename"})
    public String mOriginalFileName;
    @SerializedName(value = "allow_down", alternate = {"allowDown"})
    public boolean mAllowDown;
    @SerializedName(value = "allow_view", alternate = {"allowView"})
    public boolean mAllowView;
    @SerializedName(value = "is_knowledge", alternate = {"isKnowledge"})
    public boolean mIsKnowledge;
    @SerializedName(value = "share_folder_url", alternate = {"shareFolderUrl"})
    public String mShareFolderUrl;
    @SerializedName(value = "node_id", alternate = {"nodeId"})
    public String mNodeId;
    @SerializedName(value = "large_thumbnail_full_path", alternate = {"largeThumbnailFullPath"})
    public String mLargeThumbnailFullPath;
    @SerializedName(value = "thumbnail_full_path", alternate = {"thumbnailFullPath"})
    public String mThumbnailFullPath;
    @SerializedName(value = "original_file_full_path", alternate = {"originalFileFullPath"})
    public String mOriginalFileFullPath;
    @SerializedName(value = "origin_link_url", alternate = {"originLinkUrl"})
    public String originLinkUrl;
    @SerializedName(value = "short_link_url", alternate = {"shortLinkUrl"})
    public String shortLinkUrl;
    @SerializedName(value = "width")
    public int width;
    @SerializedName(value = "height")
    public int height;
    @SerializedName(value = "duration")
    public double duration;
    @SerializedName(value = "allow_edit", alternate = {"allowEdit"})
    public boolean mAllowEdit;
    @SerializedName(value = "preview_url")
    public String preview_url;


    /**
     * Keeps attachments whose mFileType is 2, 3 or 4 and whose original name is not a video; a
     * null list yields an empty list, never null.
     */
    public static List<PostAttachment> getDocumentList(List<TaskAttachment> attachments) {
        List<PostAttachment> results = new ArrayList<>();
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                // A type-3 entry whose original name FileUtil.isVideo accepts is skipped here and
                // picked up by getPicList, so this list and the picture list never share an entry.
                if ((2 == attachments.get(i).mFileType || 3 == attachments.get(i).mFileType || 4 == attachments.get(i).mFileType) && !FileUtil.isVideo(attachments.get(i).mOriginalFileName)) {
                    results.add(attachments.get(i).toPostAttachment());
                }
            }
        }
        return results;
    }

    /**
     * Keeps attachments with mFileType 1, plus any attachment of any type whose original name
     * FileUtil.isVideo accepts, so videos land here rather than in the document list; null input
     * gives an empty list.
     */
    public static List<PostAttachment> getPicList(List<TaskAttachment> attachments) {
        List<PostAttachment> results = new ArrayList<>();
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                if (1 == attachments.get(i).mFileType || FileUtil.isVideo(attachments.get(i).mOriginalFileName)) {
                    results.add(attachments.get(i).toPostAttachment());
                }
            }
        }
        return results;
    }

    /**
     * Keeps only mFileType 5 entries and converts them with toPostAttachmentFolder, which carries
     * the share folder URL instead of paths and sizes; null input gives an empty list.
     */
    public static List<PostAttachmentFolder> getFolderList(List<TaskAttachment> attachments) {
        List<PostAttachmentFolder> results = new ArrayList<>();
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                if (5 == attachments.get(i).mFileType) {
                    results.add(attachments.get(i).toPostAttachmentFolder());
                }
            }
        }
        return results;
    }

    private PostAttachment toPostAttachment() {
        String thumbnailPath = "";
        // Prefers the full thumbnail path and falls back to the plain one when the full path is
        // null or empty. For example, an empty mThumbnailFullPath with mThumbnailPath set sends
        // mThumbnailPath.
        if (TextUtils.isEmpty(mThumbnailFullPath)) {
            thumbnailPath = mThumbnailPath;
        } else {
            thumbnailPath = mThumbnailFullPath;
        }
        // The arguments are positional, so their order must follow the PostAttachment
        // constructor's parameter order.
        return new PostAttachment(mFileId,
                mFilePath,
                mFileName,
                mFileSize,
                mFileType,
                null,
                mOriginalFileName,
                thumbnailPath,
                mOriginalFileFullPath,
                mAllowDown,
                mAllowView,
                mIsKnowledge,
                mNodeId,
                mOriginalFileFullPath,
                originLinkUrl,
                shortLinkUrl,
                width,
                height,
                duration,
                mAllowEdit,
                preview_url);
    }

    private PostAttachmentFolder toPostAttachmentFolder() {
        return new PostAttachmentFolder(mFileId,
                mFileName,
                mFileType,
                mOriginalFileName,
                mAllowDown,
                mShareFolderUrl,
                mAllowView,
                mIsKnowledge,
                mNodeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads each value back in this same order, and adding or removing
        // a field on one side alone shifts every later read. Booleans go as single bytes and
        // duration as a double.
        dest.writeString(this.mFileId);
        dest.writeString(this.mThumbnailPath);
        dest.writeString(this.mThumbnailName);
        dest.writeString(this.mLargeThumbnailPath);
        dest.writeString(this.mLargeThumbnailName);
        dest.writeString(this.mFilePath);
        dest.writeString(this.mFileName);
        dest.writeInt(this.mFileSize);
        dest.writeByte(this.mIsDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mFileType);
        dest.writeString(this.mOriginalFileName);
        dest.writeByte(this.mAllowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.mShareFolderUrl);
        dest.writeString(this.mNodeId);
        dest.writeString(this.mLargeThumbnailFullPath);
        dest.writeString(this.mThumbnailFullPath);
        dest.writeString(this.mOriginalFileFullPath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeByte(this.mAllowEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.preview_url);
    }

    public TaskAttachment() {
    }

    /**
     * Mirrors writeToParcel field for field; any byte other than 0 becomes true.
     */
    protected TaskAttachment(Parcel in) {
        this.mFileId = in.readString();
        this.mThumbnailPath = in.readString();
        this.mThumbnailName = in.readString();
        this.mLargeThumbnailPath = in.readString();
        this.mLargeThumbnailName = in.readString();
        this.mFilePath = in.readString();
        this.mFileName = in.readString();
        this.mFileSize = in.readInt();
        this.mIsDelete = in.readByte() != 0;
        this.mFileType = in.readInt();
        this.mOriginalFileName = in.readString();
        this.mAllowDown = in.readByte() != 0;
        this.mAllowView = in.readByte() != 0;
        this.mIsKnowledge = in.readByte() != 0;
        this.mShareFolderUrl = in.readString();
        this.mNodeId = in.readString();
        this.mLargeThumbnailFullPath = in.readString();
        this.mThumbnailFullPath = in.readString();
        this.mOriginalFileFullPath = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.mAllowEdit = in.readByte() != 0;
        this.preview_url = in.readString();
    }

    /**
     * Rebuilds attachments from parcels, for instance when TaskComment reads its attachments list
     * with createTypedArrayList.
     */
    public static final Parcelable.Creator<TaskAttachment> CREATOR = new Parcelable.Creator<TaskAttachment>() {
        @Override
        public TaskAttachment createFromParcel(Parcel source) {
            return new TaskAttachment(source);
        }

        @Override
        public TaskAttachment[] newArray(int size) {
            return new TaskAttachment[size];
        }
    };
}
