/*
 * Holds the fields of an approval attachment and exposes them through IPreviewModel, so preview
 * code can read any attachment type the same way. The public fields are filled in from outside,
 * and the getters derive their answers from them: allowDownload, for example, comes from the
 * integer canDownload. writeToParcel and the Parcel constructor move all twenty-one fields in one
 * fixed order, so both must change together when a field is added.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;

public class ApprovalPreviewImagesModel implements IPreviewModel, Parcelable {
    public String accountID;
    public String createTime;
    public String createUserAvatar;
    public String createUserName;
    public String ext;
    public String fileID;
    public long fileSize;
    public String fileName;
    public String originalFilename;
    public String nodeId;
    public String updateTime;
    public String fileUrl;

    public String thumbnail;
    public String linkUrl;
    /**
     * Integer permission flags. Only the value 1 counts as allowed in allowPreview and
     * allowDownload, so 0, 2 or -1 all deny.
     */
    public int canView;
    public int canDownload;


    public double video_duration;
    public int video_width;
    public int video_height;
    public String video_previewLocalPath;
    public String file_localPath;

    @Override
    public String getOriginUrl() {
        // Prefers the remote fileUrl and falls back to file_localPath when fileUrl is null or
        // empty. Example: fileUrl "" and file_localPath "/sdcard/a.jpg" gives "/sdcard/a.jpg".
        // When fileUrl is empty, whatever file_localPath holds is returned, even null.
        return !TextUtils.isEmpty(fileUrl) ? fileUrl : file_localPath;
    }

    @Override
    public String getFileName() {
        // The reported name comes from originalFilename; fileName is not consulted.
        return originalFilename;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public boolean allowDownload() {
        return canDownload == 1;
    }

    @Override
    public boolean allowPreview() {
        return canView == 1;
    }

    @Override
    public boolean isKnowledge() {
        // Any non-empty nodeId marks the attachment as knowledge; no separate flag field exists in
        // this class.
        return !TextUtils.isEmpty(nodeId);
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public String getPreview_url() {
        // Has no preview field of its own: the preview address is the same one getOriginUrl picks.
        return getOriginUrl();
    }

    @Override
    public String getFileId() {
        return fileID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format. The Parcel constructor reads in exactly this sequence, and
     * any mismatch would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountID);
        dest.writeString(this.createTime);
        dest.writeString(this.createUserAvatar);
        dest.writeString(this.createUserName);
        dest.writeString(this.ext);
        dest.writeString(this.fileID);
        dest.writeLong(this.fileSize);
        dest.writeString(this.fileName);
        dest.writeString(this.originalFilename);
        dest.writeString(this.nodeId);
        dest.writeString(this.updateTime);
        dest.writeString(this.fileUrl);
        dest.writeString(this.thumbnail);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.canView);
        dest.writeInt(this.canDownload);
        dest.writeDouble(this.video_duration);
        dest.writeInt(this.video_width);
        dest.writeInt(this.video_height);
        dest.writeString(this.video_previewLocalPath);
        dest.writeString(this.file_localPath);
    }

    public ApprovalPreviewImagesModel() {
    }

    /**
     * Each read uses the same type as its write: long for fileSize, double for video_duration, and
     * int for the flags and dimensions.
     */
    protected ApprovalPreviewImagesModel(Parcel in) {
        this.accountID = in.readString();
        this.createTime = in.readString();
        this.createUserAvatar = in.readString();
        this.createUserName = in.readString();
        this.ext = in.readString();
        this.fileID = in.readString();
        this.fileSize = in.readLong();
        this.fileName = in.readString();
        this.originalFilename = in.readString();
        this.nodeId = in.readString();
        this.updateTime = in.readString();
        this.fileUrl = in.readString();
        this.thumbnail = in.readString();
        this.linkUrl = in.readString();
        this.canView = in.readInt();
        this.canDownload = in.readInt();
        this.video_duration = in.readDouble();
        this.video_width = in.readInt();
        this.video_height = in.readInt();
        this.video_previewLocalPath = in.readString();
        this.file_localPath = in.readString();
    }

    public static final Parcelable.Creator<ApprovalPreviewImagesModel> CREATOR = new Parcelable.Creator<ApprovalPreviewImagesModel>() {
        @Override
        public ApprovalPreviewImagesModel createFromParcel(Parcel source) {
            return new ApprovalPreviewImagesModel(source);
        }

        @Override
        public ApprovalPreviewImagesModel[] newArray(int size) {
            return new ApprovalPreviewImagesModel[size];
        }
    };
}
