/*
 * Represents a local document or a link attached to a post, built on the upload info base so it
 * can be sent to storage. Progress, status and the cancel flag live here and are updated from
 * outside through the public fields. getFileName prefers an explicit name and otherwise derives
 * one from the path. Preview falls back to the file path when no preview address is set, and
 * parcelling appends this class's fields after the superclass's.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.dalteza.utils.FileUtil;

public class PostUploadDocInfo extends QiNiuUploadInfo implements IPostDoc, IUploadInfo {

    public double percent;

    /**
     * New uploads start waiting; the constructors for content that is already available jump
     * straight to DONE.
     */
    public int status = UploadStatus.WAIT;

    public boolean isCanceled;

    private String fileName;

    private String preview_url;

    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        } else {
            return getOriginUrl();
        }
    }

    public boolean allowEdit;

    @Override
    public int getSourceType() {
        return SourceType.FROM_LOCAL;
    }

    /**
     * A file already picked in the preview counts as finished, so progress is 1.0 and status DONE;
     * its size and display name are copied.
     */
    public PostUploadDocInfo(PreviewFile previewFile) {
        super(previewFile.getOrigin(), 1);
        percent = 1.0d;
        status = UploadStatus.DONE;
        size = previewFile.getSize();
        fileName = previewFile.getName();
    }

    /**
     * A bare path leaves status WAIT and percent 0, so the upload still has to run.
     */
    public PostUploadDocInfo(String filePath) {
        super(filePath, 1);
    }

    /**
     * Builds a link attachment whose name always ends in .url: "Docs" becomes "Docs.url", while
     * "Docs.url" is kept. It is marked done and editable. title must be non-null.
     */
    public PostUploadDocInfo(String title, String linkUrl) {
        super(linkUrl, 1);
        status = UploadStatus.DONE;
        fileName = title.endsWith(".url") ? title : (title + ".url");
        allowEdit = true;
    }

    @Override
    public String getFileName() {
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        return FileUtil.getFileName(filePath);
    }

    @Override
    public long getFileSize() {
        return 0;
    }

    public String getFileId() {
        return null;
    }

    @Override
    public String getNodeId() {
        return null;
    }


    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public String getOriginUrl() {
        return filePath;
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
    public double getPercent() {
        return percent;
    }

    @Override
    public int getUploadStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The superclass must be written first, because the Parcel constructor reads the superclass
     * fields before these six, in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        dest.writeInt(this.status);
        dest.writeByte(this.isCanceled ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeString(this.preview_url);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
    }

    protected PostUploadDocInfo(Parcel in) {
        super(in);
        this.percent = in.readDouble();
        this.status = in.readInt();
        this.isCanceled = in.readByte() != 0;
        this.fileName = in.readString();
        this.preview_url = in.readString();
        this.allowEdit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PostUploadDocInfo> CREATOR = new Parcelable.Creator<PostUploadDocInfo>() {
        @Override
        public PostUploadDocInfo createFromParcel(Parcel source) {
            return new PostUploadDocInfo(source);
        }

        @Override
        public PostUploadDocInfo[] newArray(int size) {
            return new PostUploadDocInfo[size];
        }
    };
}
