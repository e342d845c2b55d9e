/*
 * Wraps a document picked from a knowledge node as a post attachment that is already uploaded. The
 * Node constructor splits the node name into base name and extension, then copies id, size,
 * download flag, path and type; the Gson annotations map the same fields for JSON. Progress and
 * status are fixed at complete. The Parcel constructor restores exactly what writeToParcel writes,
 * in the same order.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.dalteza.utils.FileUtil;

public class PostDocFromKnowledge implements IPostDoc, IUploadInfo, Parcelable {

    @SerializedName("refId")
    public String mRefId;

    /*
     * 文件名称
     */
    @SerializedName("originalFileName")
    public String mOriginalFileName;

    /*
     * 文件扩展名，包含.
     */
    @SerializedName("fileExt")
    public String mFileExt;

    /**
     * 文件大小
     */
    @SerializedName("fileSize")
    public long mFileSize;


    /**
     * 是否允许下载
     */
    @SerializedName("allowDown")
    public boolean mAllowDown;


    @SerializedName("viewUrl")
    public String mViewUrl;

    /*
     * 预览地址
     */
    @SerializedName("preview_url")
    public String preview_url;

    /**
     * Uses the stored preview address when it is non-empty; otherwise it falls back to
     * getOriginUrl, which returns null here, so an empty preview_url yields null.
     */
    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        } else {
            return getOriginUrl();
        }
    }

    /**
     * The base name and the extension with its separator are stored apart and rejoined by
     * getFileName. node must be non-null. preview_url is not set here, so previews fall back as
     * described above.
     */
    public PostDocFromKnowledge(Node node) {
        this.mRefId = node.node_id;
        this.mOriginalFileName = FileUtil.getFileNameWithoutExtension(node.node_name);
        this.mFileExt = FileUtil.getFileExtensionWithSeparator(node.node_name);
        this.mFileSize = node.size;
        this.mAllowDown = node.can_download;
        this.mViewUrl = node.file_path;
        this.mType = node.type;
    }

    @Override
    public int getSourceType() {
        // Marks the document as coming from the knowledge source rather than a local upload.
        return SourceType.FROM_KENOWLEDGE;
    }

    @Override
    public double getPercent() {
        // Knowledge documents need no upload, so progress always reads as complete (1.0) and
        // status as DONE.
        return 1.0d;
    }

    @Override
    public int getUploadStatus() {
        return UploadStatus.DONE;
    }

    @Override
    public String getFileId() {
        return null;
    }

    @SerializedName("type")
    public int mType;

    @Override
    public String getFileName() {
        // Rejoins the parts split in the constructor, e.g. base "report" and extension ".pdf" give
        // "report.pdf".
        return mOriginalFileName + mFileExt;
    }

    @Override
    public long getFileSize() {
        return mFileSize;
    }

    @Override
    public String getNodeId() {
        // The knowledge node id is exposed as the node id, while getFileId stays null.
        return mRefId;
    }

    @Override
    public boolean allowDownload() {
        return mAllowDown;
    }

    @Override
    public String getOriginUrl() {
        return null;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean isKnowledge() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor exactly; mType is written last and read last,
     * and the boolean travels as a single byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRefId);
        dest.writeString(this.mOriginalFileName);
        dest.writeString(this.mFileExt);
        dest.writeLong(this.mFileSize);
        dest.writeByte(this.mAllowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.mViewUrl);
        dest.writeString(this.preview_url);
        dest.writeInt(this.mType);
    }

    protected PostDocFromKnowledge(Parcel in) {
        this.mRefId = in.readString();
        this.mOriginalFileName = in.readString();
        this.mFileExt = in.readString();
        this.mFileSize = in.readLong();
        this.mAllowDown = in.readByte() != 0;
        this.mViewUrl = in.readString();
        this.preview_url = in.readString();
        this.mType = in.readInt();
    }

    public static final Parcelable.Creator<PostDocFromKnowledge> CREATOR = new Parcelable.Creator<PostDocFromKnowledge>() {
        @Override
        public PostDocFromKnowledge createFromParcel(Parcel source) {
            return new PostDocFromKnowledge(source);
        }

        @Override
        public PostDocFromKnowledge[] newArray(int size) {
            return new PostDocFromKnowledge[size];
        }
    };
}
