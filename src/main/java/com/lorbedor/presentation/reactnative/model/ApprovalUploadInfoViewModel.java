/*
 * Describes an uploaded approval file and answers IPreviewModel queries about it, building its
 * address from serverName and key. Unlike ApprovalPreviewImagesModel, it always allows preview and
 * download and always reports itself as not knowledge. Its fifteen fields go to and from a Parcel
 * in one matching order, with the boolean update carried as a single byte.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;

public class ApprovalUploadInfoViewModel implements IPreviewModel, Parcelable {

    public long fileSize;
    public String fileName;
    public String serverName;
    public String fileNameParam;
    public String originalFileName;
    public String fileExt;
    public String key;
    public String filePath;
    public String fileID;

    public String thumbnail;
    public double duration;
    public String file_localPath;

    // 预览图
    public String preview_url;
    public String privateDownloadUrl;
    public boolean update = false;

    @Override
    public String getOriginUrl() {
        return serverName + key;
    }

    @Override
    public String getFileName() {
        return originalFileName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public boolean allowDownload() {
        // The permissions are fixed; no field of this object can turn them off.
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
        // Always null, which matches isKnowledge always returning false.
        return null;
    }

    @Override
    public String getPreview_url() {
        // A non-empty preview_url wins. Otherwise the preview reuses the address built by
        // getOriginUrl.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.fileSize);
        dest.writeString(this.fileName);
        dest.writeString(this.serverName);
        dest.writeString(this.fileNameParam);
        dest.writeString(this.originalFileName);
        dest.writeString(this.fileExt);
        dest.writeString(this.key);
        dest.writeString(this.filePath);
        dest.writeString(this.fileID);
        dest.writeString(this.thumbnail);
        dest.writeDouble(this.duration);
        dest.writeString(this.file_localPath);
        dest.writeString(this.preview_url);
        dest.writeString(this.privateDownloadUrl);
        // A Parcel here carries a boolean as one byte, 1 for true and 0 for false. The constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
    }

    public ApprovalUploadInfoViewModel() {
    }

    protected ApprovalUploadInfoViewModel(Parcel in) {
        this.fileSize = in.readLong();
        this.fileName = in.readString();
        this.serverName = in.readString();
        this.fileNameParam = in.readString();
        this.originalFileName = in.readString();
        this.fileExt = in.readString();
        this.key = in.readString();
        this.filePath = in.readString();
        this.fileID = in.readString();
        this.thumbnail = in.readString();
        this.duration = in.readDouble();
        this.file_localPath = in.readString();
        this.preview_url = in.readString();
        this.privateDownloadUrl = in.readString();
        this.update = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ApprovalUploadInfoViewModel> CREATOR = new Parcelable.Creator<ApprovalUploadInfoViewModel>() {
        @Override
        public ApprovalUploadInfoViewModel createFromParcel(Parcel source) {
            return new ApprovalUploadInfoViewModel(source);
        }

        @Override
        public ApprovalUploadInfoViewModel[] newArray(int size) {
            return new ApprovalUploadInfoViewModel[size];
        }
    };
}
