/*
 * An attachment on a schedule event, parsed from JSON and used for file preview through
 * IPreviewModel and as a Parcelable. It carries thumbnail paths, the original file path, link
 * URLs, permission flags and knowledge-base ids. Preview and origin URLs are worked out at call
 * time: getPreview_url prefers the server preview_url and otherwise falls back to getOriginUrl,
 * which picks the link URL or the full file path based on the file name. writeToParcel and the
 * Parcel constructor move all twenty-two fields in one shared order.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.dalteza.utils.FileUtil;

public class ScheduleFile implements Parcelable,IPreviewModel{
    @SerializedName("file_id")
    public String fileId;

    @SerializedName("thumbnail_path")
    public String thumbnailPath;
    @SerializedName("thumbnail_name")
    public String thumbnailName;
    @SerializedName("large_thumbnail_path")
    public String largeThumbnailPath;
    @SerializedName("large_thumbnail_name")
    public String largeThumbnailName;
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("file_name")
    public String fileName;
    /**
     * Size as an int, so getFileSize can never return more than 2147483647.
     */
    @SerializedName("file_size")
    public int fileSize;
    @SerializedName("is_delete")
    public boolean isDelete;
    @SerializedName("file_type")
    public int fileType;
    @SerializedName("original_file_name")
    public String originalFileName;
    /**
     * allowDown and allowView back allowDownload and allowPreview, and can be read as flags from
     * there.
     */
    @SerializedName("allow_down")
    public boolean allowDown;
    @SerializedName("allow_view")
    public boolean allowView;
    @SerializedName("large_thumbnail_full_path")
    public String largeThumbnailFullPath;
    @SerializedName("thumbnail_full_path")
    public String thumbnailFullPath;
    @SerializedName("original_file_full_path")
    public String originalFileFullPath;
    @SerializedName("is_knowledge")
    public boolean isKnowledge;

    @SerializedName("node_id")
    public String nodeId;

    /**
     * Returned by getOriginUrl only when FileUtil.isLinkFile accepts the file name.
     */
    @SerializedName("origin_link_url")
    public String originLinkUrl;

    @SerializedName("short_link_url")
    public String shortLinkUrl;

    @SerializedName("share_folder_url")
    public String shareFolderUrl;

    /**
     * The server preview address; getPreview_url uses it only when it is neither null nor empty.
     */
    @SerializedName("preview_url")
    public String preview_url;

    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        } else {
            return getOriginUrl();
        }
    }

    public ScheduleFile() {
    }

    @Override
    public String getOriginUrl() {
        if (FileUtil.isLinkFile(getFileName())) {
            return originLinkUrl;
        }

        return originalFileFullPath;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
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
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileSize);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileType);
        dest.writeString(this.originalFileName);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeString(this.largeThumbnailFullPath);
        dest.writeString(this.thumbnailFullPath);
        dest.writeString(this.originalFileFullPath);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeString(this.shareFolderUrl);
        dest.writeString(this.preview_url);
    }

    /**
     * Mirrors writeToParcel field for field; a byte is read as true for any value other than 0.
     */
    protected ScheduleFile(Parcel in) {
        this.fileId = in.readString();
        this.thumbnailPath = in.readString();
        this.thumbnailName = in.readString();
        this.largeThumbnailPath = in.readString();
        this.largeThumbnailName = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readInt();
        this.isDelete = in.readByte() != 0;
        this.fileType = in.readInt();
        this.originalFileName = in.readString();
        this.allowDown = in.readByte() != 0;
        this.allowView = in.readByte() != 0;
        this.largeThumbnailFullPath = in.readString();
        this.thumbnailFullPath = in.readString();
        this.originalFileFullPath = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.shareFolderUrl = in.readString();
        this.preview_url = in.readString();
    }

    /**
     * Android calls this creator to rebuild a ScheduleFile, or a typed list of them inside
     * ScheduleDetail, from a Parcel.
     */
    public static final Parcelable.Creator<ScheduleFile> CREATOR = new Parcelable.Creator<ScheduleFile>() {
        @Override
        public ScheduleFile createFromParcel(Parcel source) {
            return new ScheduleFile(source);
        }

        @Override
        public ScheduleFile[] newArray(int size) {
            return new ScheduleFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
