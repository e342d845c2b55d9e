/*
 * Describes a non-image file for the preview screen, built either from any IPreviewModel or from a
 * knowledge Node, and tracks its download state. setStatus stores the new state and calls the
 * registered listener at once. setDownloadRecord makes getFilePath prefer the record's path over
 * the stored one. The object is Parcelable: the superclass fields come first, then this class's
 * fields in a fixed order. The listener isn't parcelled, so a rebuilt copy starts without one.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.IPreviewVideoModel;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PreviewFile extends PreviewModel {
    private String mFilePath;
    private DownloadRecord mRecord;

    /**
     * Starts Idle. The Status values are plain int constants with source-only retention, so
     * nothing checks that a stored status is one of them.
     */
    private int mStatus = Status.Idle;
    private long duration;
    private String videoPic;
    private boolean mAllowEdit;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Idle = 0;
        int Downloading = 2;
        int Success = 3;
        int Failed = 4;
    }

    /**
     * Single listener slot: setting a new one replaces the old, and null turns notification off.
     */
    private OnStatusChangedListener mListener;

    public PreviewFile() {
    }

    public boolean isAllowEdit() {
        return mAllowEdit;
    }

    public void setAllowEdit(boolean allowEdit) {
        mAllowEdit = allowEdit;
    }

    public long getDuration() {
        return duration;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        mListener = listener;
    }

    /**
     * Copies the common fields first, using the origin URL as both file path and origin, then
     * refines by concrete type. Video models add thumbnail and duration. A MsgFileEntity replaces
     * the file path with its url and is attached. The edit permission comes from whichever of the
     * four editable types matches. These are separate ifs, so a model matching more than one ends
     * with the value from the last check.
     */
    public static PreviewFile from(IPreviewModel model) {
        PreviewFile previewFile = new PreviewFile();
        previewFile.setFilePath(model.getOriginUrl());
        previewFile.setName(model.getFileName());
        previewFile.setSize(model.getFileSize());
        previewFile.setOrigin(model.getOriginUrl());
        previewFile.setAllowDownload(model.allowDownload());
        previewFile.setAllowPreview(model.allowPreview());
        previewFile.setKnowledge(model.isKnowledge());
        previewFile.setNodeId(model.getNodeId());
        previewFile.setFileId(model.getFileId());

        if (model instanceof IPreviewVideoModel) {
            previewFile.videoPic = ((IPreviewVideoModel) model).getVideoPic();
            previewFile.duration = ((IPreviewVideoModel) model).getDuration();
        }

        if (model instanceof MsgFileEntity) {
            MsgFileEntity entity = (MsgFileEntity) model;

            previewFile.setFilePath(entity.url);
            previewFile.setMsgFileEntity(entity);
        }

        if (model instanceof TaskpreviewImagesModel) {
            previewFile.setAllowEdit(((TaskpreviewImagesModel) model).allow_edit);
        }
        if (model instanceof PostAttachment) {
            previewFile.setAllowEdit(((PostAttachment) model).allowEdit);
        }
        if (model instanceof PostUploadDocInfo) {
            previewFile.setAllowEdit(((PostUploadDocInfo) model).allowEdit);
        }

        if (model instanceof ProjectFile) {
            previewFile.setAllowEdit(((ProjectFile) model).allowEdit);
        }
        return previewFile;
    }


    /**
     * Link nodes point the origin at origin_link_url, others at file_path. Preview is always
     * allowed and the file is always marked knowledge, while download follows can_download. The
     * file path stays unset, so getFilePath returns null until setFilePath or a download record
     * supplies one.
     */
    public static PreviewFile from(Node node) {
        PreviewFile previewFile = new PreviewFile();
        previewFile.setName(node.node_name);
        previewFile.setSize(node.size);
        if (node.isLink()) {
            previewFile.setOrigin(node.origin_link_url);
        } else {
            previewFile.setOrigin(node.file_path);
        }
        previewFile.setAllowDownload(node.can_download);
        previewFile.setAllowPreview(true);
        previewFile.setNode(node);
        previewFile.setKnowledge(true);
        previewFile.setPreview_url(node.preview_url);
        return previewFile;
    }

    public interface OnStatusChangedListener {
        void onStatusChanged(int status);
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * The listener is called synchronously on the caller's thread, even when the status didn't
     * change.
     */
    public void setStatus(int status) {
        mStatus = status;
        if (null != mListener) mListener.onStatusChanged(status);
    }

    public void setDownloadRecord(DownloadRecord record) {
        mRecord = record;
    }

    public String getFilePath() {
        // Once a download record is set, its path wins: a file built from a URL then reports
        // record.mFilePath instead of the URL.
        return null == mRecord ? mFilePath : mRecord.mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    /**
     * Decided from the file name alone through FileUtil, not from the path or URL.
     */
    public boolean isLinkFile() {
        return FileUtil.isLinkFile(getName());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mStatus);
        dest.writeString(this.mFilePath);
        dest.writeParcelable(this.mRecord, flags);
        dest.writeLong(this.duration);
        dest.writeString(this.videoPic);
        dest.writeByte(this.mAllowEdit ? (byte) 1 : (byte) 0);
    }

    protected PreviewFile(Parcel in) {
        super(in);
        this.mStatus = in.readInt();
        this.mFilePath = in.readString();
        this.mRecord = in.readParcelable(DownloadRecord.class.getClassLoader());
        this.duration = in.readLong();
        this.videoPic = in.readString();
        this.mAllowEdit = in.readByte() != 0;
    }

    public static final Creator<PreviewFile> CREATOR = new Creator<PreviewFile>() {
        @Override
        public PreviewFile createFromParcel(Parcel source) {
            return new PreviewFile(source);
        }

        @Override
        public PreviewFile[] newArray(int size) {
            return new PreviewFile[size];
        }
    };
}
