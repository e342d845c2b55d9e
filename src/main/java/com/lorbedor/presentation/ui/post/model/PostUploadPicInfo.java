/*
 * Represents an image or video attached to a post. It is either picked locally and still to be
 * uploaded, or taken from a knowledge node and already stored. Constructors for existing media set
 * status DONE and percent 1.0; the node-based ones also fill the storage key from the node's file
 * path, so no upload is needed. Upload progress is then tracked in the public fields, and the
 * object is parcelled with these fields after the superclass's.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.dalteza.utils.FileUtil;

public class PostUploadPicInfo extends QiNiuUploadInfo implements IPreviewModel, IUploadInfo {

    public double percent;

    public int status = UploadStatus.WAIT;

    public String fileName;

    /**
     * True only when the object is built from a knowledge Node; isKnowledge() returns it.
     */
    public boolean isKnowledge;

    public boolean isVideo;

    public long mDuration;

    public String videoThumb;

    public boolean isCanceled;

    public Node mNode;

    @Override
    public String getPreview_url() {
        return getOriginUrl();
    }

    /**
     * Leaves every field at its default, including status WAIT.
     */
    public PostUploadPicInfo() {

    }

    /**
     * Image from a knowledge node: marked done and successful, with the server fixed to the
     * hard-coded host. The key is the part of file_path after that host and one separator, e.g.
     * the host followed by "/a/b.jpg" gives "a/b.jpg".
     */
    public PostUploadPicInfo(Node node) {
        super(node.file_path, 0);
        isKnowledge = true;
        status = UploadStatus.DONE;
        fileName = node.node_name;
        result = true;
        size = node.size;
        percent = 1.0d;
        server = "https://pic-cdn.example";
        key = node.file_path.substring(node.file_path.indexOf(server) + server.length() + 1);
        mNode = node;
    }

    /**
     * Video from a knowledge node. The superclass first receives the node name as its path;
     * filePath is then replaced with the node's file_path. The thumbnail, key and duration are
     * taken from the node.
     */
    public PostUploadPicInfo(Node node, boolean isVideo) {
        super(node.node_name, 1);
        mNode = node;
        isKnowledge = true;
        status = UploadStatus.DONE;
        fileName = node.node_name;
        result = true;
        filePath = node.file_path;
        size = node.size;
        videoThumb = node.thumbnail;
        percent = 1.0d;
        this.isVideo = isVideo;
        // Scaled by 1000 and truncated to int, e.g. a duration of 2.5 becomes 2500.
        mDuration = (int) (node.duration * 1000);
        server = "https://pic-cdn.example";
        key = node.file_path.substring(node.file_path.indexOf(server) + server.length() + 1);
    }

    /**
     * Local image or video already chosen in the preview screen. It is treated as finished and
     * keeps the preview's video flag, duration and thumbnail.
     */
    public PostUploadPicInfo(PreviewImage previewImage) {
        super(previewImage.getOrigin(), 0);
        status = UploadStatus.DONE;
        size = previewImage.getSize();
        fileName = previewImage.getName();
        isVideo = previewImage.isVideo;
        mDuration = previewImage.duration;
        videoThumb = previewImage.video_pic;
        percent = 1.0d;
    }

    /**
     * A PreviewFile passed here is always treated as a video.
     */
    public PostUploadPicInfo(PreviewFile previewImage) {
        super(previewImage.getOrigin(), 0);
        status = UploadStatus.DONE;
        size = previewImage.getSize();
        fileName = previewImage.getName();
        isVideo = true;
        mDuration = previewImage.getDuration();
        videoThumb = previewImage.getVideoPic();
        percent = 1.0d;
    }

    /**
     * The plain path constructors leave status WAIT and percent 0, so an upload must follow.
     */
    public PostUploadPicInfo(String filePath, boolean isOriginFile) {
        super(filePath, 0, isOriginFile );
    }

    public PostUploadPicInfo(String filePath, int uploadType, boolean isOriginFile,boolean isVideo,long duration) {
        super(filePath, uploadType, isOriginFile );
        this.isVideo = isVideo;
        this.mDuration = duration;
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
        return size;
    }

    public String getFileId() {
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
        return isKnowledge;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order the Parcel constructor reads them, superclass first; the
     * Node is parcelled too, so knowledge items survive the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        dest.writeInt(this.status);
        dest.writeByte(this.isCanceled ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeLong(this.mDuration);
        dest.writeString(this.videoThumb);
        dest.writeParcelable(this.mNode, flags);
    }

    protected PostUploadPicInfo(Parcel in) {
        super(in);
        this.percent = in.readDouble();
        this.status = in.readInt();
        this.isCanceled = in.readByte() != 0;
        this.fileName = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.mDuration = in.readLong();
        this.videoThumb = in.readString();
        this.mNode = in.readParcelable(Node.class.getClassLoader());
    }

    public static final Parcelable.Creator<PostUploadPicInfo> CREATOR = new Parcelable.Creator<PostUploadPicInfo>() {
        @Override
        public PostUploadPicInfo createFromParcel(Parcel source) {
            return new PostUploadPicInfo(source);
        }

        @Override
        public PostUploadPicInfo[] newArray(int size) {
            return new PostUploadPicInfo[size];
        }
    };
}
