package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.presentation.reactnative.model.ApprovalPreviewImagesModel;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PreviewImage extends PreviewModel {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Loading = 0;
        int Success = 1;
        int Failed = -1;
    }

    protected String filePath; // 本地的文件路径（已选择但未上传）
    public String editedPath; // 本地的文件路径（已编辑且保存）
    protected String mLoadingUrl;
    /**
     * Starts Loading; loadSuccess and loadFailed move it to Success or Failed, and only Success
     * lets canOpen return true.
     */
    protected int mStatus = Status.Loading; //加载状态（查看图片）

    /**
     * Set from ImageFile.isOriginFile in from(ImageFile) and handed back into an ImageFile by
     * EventOriginPreviewSelect.
     */
    public boolean isOriginFileSelected;
    //图片选择界面选择才用
    public boolean isSelected;
    public boolean isVideo;
    /**
     * Most from branches multiply an input under 1000 by 1000 and keep larger values as they are.
     * The ChatFileEntity branch always multiplies, and the knowledge-video branch for
     * PostUploadPicInfo copies mDuration unchanged.
     */
    public long duration;
    public int videoWidth;
    public int videoHeight;
    public String video_pic;

    /**
     * Set only by setOrigin when the origin exists on disk; nothing in this class resets it to
     * false.
     */
    public boolean mIsLocalFile; //本地文件
    public boolean hasDownload; //是否下载(视频使用)

    public PreviewImage() {

    }

    public boolean canOpen() {
        return allowPreview() && mStatus == Status.Success;
    }

    public void loadSuccess() {
        mStatus = Status.Success;
    }

    public void loadFailed() {
        mStatus = Status.Failed;
    }

    public String getLoadingUrl() {
        return mLoadingUrl;
    }

    public void setLoadingUrl(String loadingUrl) {
        mLoadingUrl = loadingUrl;
    }

    public int getStatus() {
        return mStatus;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Fills the shared fields from the model, then branches on the concrete type to detect videos
     * and set duration, size and thumbnail; only the first matching branch runs. Several branches
     * call setOrigin again, so the last call decides the origin and may switch the image to a
     * local file.
     */
    public static PreviewImage from(IPreviewModel model, int previewType) {
        PreviewImage image = new PreviewImage();
        image.setName(model.getFileName());
        image.setSize(model.getFileSize());
        image.setPreview_url(model.getPreview_url());
        image.setOrigin(model.getOriginUrl());
        image.setAllowDownload(model.allowDownload());
        image.setAllowPreview(model.allowPreview());
        image.setPreviewType(previewType);
        image.setKnowledge(model.isKnowledge());
        image.setNodeId(model.getNodeId());
        //兼容权限下载
        image.setFileId(model.getFileId());

        if (model instanceof MsgFileEntity) {
            final MsgFileEntity entity = (MsgFileEntity) model;

            image.setMsgFileEntity(entity);
            // A message counts as video when either dimension is nonzero or the file name looks
            // like a video; either listed sendStatus value switches the preview type to 4.
            if (entity.videoHeight != 0 || entity.videoWidth != 0 || FileUtil.isVideo(entity.getFileName())) {
                image.setVideo(true);
                if (entity.sendStatus == -1 || entity.sendStatus == -3) {
                    image.setPreviewType(4);
                }
                try {
                    // videoDuration is turned into text and parsed, so 12.5 becomes 12500 while
                    // 3000 stays 3000; a parse failure prints the trace and leaves 0.
                    double duration = Double.parseDouble(String.valueOf(entity.videoDuration));
                    image.setDuration(duration < 1000 ? (int) (duration * 1000) : (int) duration);
                } catch (Exception e) {
                    e.printStackTrace();
                    image.setDuration(0);
                }
                image.setVideoWidth(entity.videoWidth);
                image.setVideoHeight(entity.videoHeight);
                image.video_pic = ((MsgFileEntity) model).video_pic;
            }
        } else if (model instanceof PostUploadPicInfo) {
            PostUploadPicInfo info = (PostUploadPicInfo) model;
            // The upload URL is the default origin. Knowledge uploads then replace it with
            // filePath for pictures, or switch to video mode for videos. Non-knowledge videos use
            // the origin URL instead.
            image.setOrigin(info.getUrl());
            if (info.isKnowledge()) {
                if (FileUtil.isPicture(((PostUploadPicInfo) model).fileName)) {
                    image.setOrigin(((PostUploadPicInfo) model).filePath);
                } else if (FileUtil.isVideo(((PostUploadPicInfo) model).fileName)) {
                    image.setVideo(true);
                    image.setVideo_pic(((PostUploadPicInfo) model).videoThumb);
                    image.setFilePath(((PostUploadPicInfo) model).filePath);
                    image.setOrigin(((PostUploadPicInfo) model).filePath);
                    image.setDuration(info.mDuration);
                    image.setAllowDownload(false);
                }
            } else if (info.isVideo) {
                image.setVideo(true);
                // Uses filePath as the thumbnail when no videoThumb is given.
                image.setVideo_pic(TextUtils.isEmpty(info.videoThumb) ? info.filePath : info.videoThumb);
                image.setFilePath(info.getOriginUrl());
                image.setOrigin(info.getOriginUrl());
                // Only a value under 1000 is multiplied; exactly 1000 is kept as milliseconds,
                // per the rule above.
                image.setDuration(info.mDuration >= 1000 ? info.mDuration : info.mDuration * 1000);
                image.setAllowDownload(false);
            }
        } else if (model instanceof PostAttachment) {
            PostAttachment postAttachment = (PostAttachment) model;

            // Either the stored file name or the original name can mark the attachment as video.
            if (FileUtil.isVideo(postAttachment.fileName) || FileUtil.isVideo(postAttachment.originalFileName)) {
                image.setVideo(true);
                // For example 8 becomes 8000 and 45000 stays 45000, then the value is cast to int.
                image.setDuration((int) (postAttachment.duration < 1000 ? postAttachment.duration * 1000 : postAttachment.duration));
                image.setVideoWidth(postAttachment.width);
                image.setVideoHeight(postAttachment.height);
                image.video_pic = postAttachment.thumbnailPic;
                image.setOrigin(postAttachment.getOriginUrl());
            }

        } else if (model instanceof AttachmentUploadInfo) {
            AttachmentUploadInfo info = (AttachmentUploadInfo) model;

            image.setName(info.getFileName());
            // filePath is assigned directly, bypassing setOrigin; a later setOrigin on an existing
            // local path overwrites it.
            image.filePath = info.filePath;
            if (FileUtil.isVideo(info.getFileName())) {
                image.setVideo(true);
                image.setDuration((int) (info.duration >= 1000 ? info.duration : info.duration * 1000));
                image.video_pic = info.thumbnailPath;
                image.setOrigin(info.getOriginUrl());
            } else if (info.isKnowledge()) {
                // Knowledge files without an origin URL fall back to viewUrl.
                image.setOrigin(TextUtils.isEmpty(info.getOriginUrl()) ? info.viewUrl : info.getOriginUrl());
            }
        } else if (model instanceof ApprovalPreviewImagesModel) {
            ApprovalPreviewImagesModel previewModel = (ApprovalPreviewImagesModel) model;
            // The local path is set first; the following setOrigin overwrites it if the origin URL
            // names an existing file.
            image.filePath = previewModel.file_localPath;
            image.setOrigin(previewModel.getOriginUrl());
            if (FileUtil.isVideo(previewModel.originalFilename)) {
                image.setVideo(true);
                image.setDuration((int) (previewModel.video_duration < 1000 ? previewModel.video_duration * 1000 : previewModel.video_duration));
                image.setAllowDownload(true);
                // Prefers the server thumbnail. If that is empty, the local preview path is used,
                // and if both are empty the empty thumbnail is kept.
                if (!TextUtils.isEmpty(previewModel.thumbnail)) {
                    image.video_pic = previewModel.thumbnail;
                } else {
                    image.video_pic = !TextUtils.isEmpty(previewModel.video_previewLocalPath) ? previewModel.video_previewLocalPath : previewModel.thumbnail;
                }
                image.setOrigin(previewModel.getOriginUrl());
            }
        } else if (model instanceof ChatFileEntity) {
            ChatFileEntity previewModel = (ChatFileEntity) model;
            // A non-null video object alone marks the chat file as video.
            if (previewModel.video != null) {
                image.setVideo(true);
                // Duration here is a string in seconds and is always multiplied; if parsing
                // fails, the duration becomes 0.
                try {
                    image.setDuration((int) (Double.parseDouble(previewModel.video.duration) * 1000));
                } catch (Exception e) {
                    e.printStackTrace();
                    image.setDuration(0);
                }
                image.setAllowDownload(true);
                image.video_pic = previewModel.video.thumbnail;
            }
        } else if (model instanceof MessageAttachment) {
            MessageAttachment previewModel = (MessageAttachment) model;
            if (FileUtil.isVideo(previewModel.getFileName())) {
                // Writes the field directly rather than through setDuration; for example 6 becomes
                // 6000.
                image.duration = (int) (previewModel.duration < 1000 ? previewModel.duration * 1000 : previewModel.duration);
                image.video_pic = previewModel.thumbnail_path;
                image.setVideo(true);
            }
        }

        // Removes every "_cache" occurrence, so "a_cache.png" is shown as "a.png".
        if (image.getName().contains("_cache")) {
            image.setName(image.getName().replace("_cache", ""));
        }
        // Runs last, so it overrides any origin set by the branches above; getPreview_url still
        // returns preview_url when one is set.
        if (!image.allowPreview()) {
            image.setOrigin("");
        }
        return image;
    }

    public static PreviewImage from(Node node, int previewType) {
        PreviewImage image = new PreviewImage();
        image.setName(node.node_name);
        image.setSize(node.size);
        image.setOrigin(node.file_path);
        image.setAllowDownload(node.can_download);
        image.setAllowPreview(true);
        image.setNode(node);
        image.setPreview_url(node.preview_url);
        image.setPreviewType(previewType);
        return image;
    }

    public static PreviewImage from(ImageFile imageFile) {
        PreviewImage image = new PreviewImage();
        image.setName(imageFile.name);
        image.setSize(imageFile.size);
        image.setOrigin(imageFile.path);
        image.setAllowDownload(false);
        image.setAllowPreview(true);
        image.setPreviewType(5);
        image.isVideo = imageFile.isVideo;
        image.duration = imageFile.duration;
        image.isOriginFileSelected = imageFile.isOriginFile;
        return image;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public boolean isLocalFile() {
        return mIsLocalFile;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }

    public boolean isDownload() {
        return hasDownload;
    }

    @Override
    public String getPreview_url() {
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }
        return getOrigin();
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public void setOrigin(String origin) {
        if (FileUtil.isFileExist(origin)) {
            mIsLocalFile = true;
            filePath = origin;
            mOrigin = "file://" + origin;
        } else {
            mOrigin = origin;
        }
    }

    @Override
    public String toString() {
        return "PreviewImage{" +
                "mOrigin='" + mOrigin + '\'' +
                ", mName='" + mName + '\'' +
                ", mSize=" + mSize +
                ", mAllowDownload=" + mAllowDownload +
                ", mAllowPreview=" + mAllowPreview +
                ", mPreviewType=" + mPreviewType +
                ", mNodeId='" + mNodeId + '\'' +
                ", isKnowledge=" + isKnowledge +
                ", mNode=" + mNode +
                ", mMsgFileEntity=" + mMsgFileEntity +
                ", isOriginFileSelected=" + isOriginFileSelected +
                ", isSelected=" + isSelected +
                ", isVideo=" + isVideo +
                ", duration=" + duration +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", video_pic='" + video_pic + '\'' +
                ", mLoadingUrl='" + mLoadingUrl + '\'' +
                ", mIsLocalFile=" + mIsLocalFile +
                ", filePath='" + filePath + '\'' +
                ", mStatus=" + mStatus +
                '}';
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public boolean canDownloadReally() {
        return !isLocalFile() && super.canDownloadReally();
    }

    /**
     * Long press is offered exactly when a real download is possible.
     */
    public boolean canLongPress() {
        return canDownloadReally();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields come first, then these fourteen fields in this order; the Parcel
        // constructor reads the same sequence, so adding a field means changing both in step.
        // mStatus and preview_url are included, so a loaded state and an explicit preview URL
        // survive the trip.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isOriginFileSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeString(this.video_pic);
        dest.writeByte(this.mIsLocalFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDownload ? (byte) 1 : (byte) 0);
        dest.writeString(this.mLoadingUrl);
        dest.writeString(this.filePath);
        dest.writeString(this.editedPath);
        dest.writeInt(this.mStatus);
        dest.writeString(this.preview_url);
    }

    protected PreviewImage(Parcel in) {
        super(in);
        this.isOriginFileSelected = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.duration = in.readLong();
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.video_pic = in.readString();
        this.mIsLocalFile = in.readByte() != 0;
        this.hasDownload = in.readByte() != 0;
        this.mLoadingUrl = in.readString();
        this.filePath = in.readString();
        this.editedPath = in.readString();
        this.mStatus = in.readInt();
        this.preview_url = in.readString();
    }

    public static final Creator<PreviewImage> CREATOR = new Creator<PreviewImage>() {
        @Override
        public PreviewImage createFromParcel(Parcel source) {
            return new PreviewImage(source);
        }

        @Override
        public PreviewImage[] newArray(int size) {
            return new PreviewImage[size];
        }
    };
}
