/*
 * Tracks one attachment in an upload or attachment list and extends QiNiuUploadInfo so the
 * inherited upload state travels with it. An instance is built from a file path or URL, from a
 * titled link, or from a Parcel. The path constructor derives the name, extension and picture
 * flag, first stripping any URL query string so it does not leak into them. Progress only moves
 * forward through setPercent, and compareTo puts non-knowledge items first and, within each group,
 * unset upload times before ascending ones. Parcelling writes the parent's fields first and then
 * this class's in a fixed order that the Parcel constructor mirrors.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.dalteza.utils.FileUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class AttachmentUploadInfo extends QiNiuUploadInfo implements Parcelable, IPreviewModel, Comparable<AttachmentUploadInfo> {
    public double percent;// 上传百分比
    public boolean canceled;// 是否已取消
    public int status;
    public String filename;
    public String ext;
    public boolean isPic;
    public String originalFileName;
    public String thumbnailFullPath;
    public String thumbnailPath;
    public String originalFileFullPath;
    public boolean allowDown;
    public boolean allowView;
    public String thumbnailName;
    public String largeThumbnailName;
    public String largeThumbnailPath;
    public boolean isDelete;
    public int fileType;
    public String largeThumbnailFullPath;
    public String originLinkUrl;//分享链接网址
    public String shortLinkUrl;//短分享链接网址
    public boolean isKnowledge;
    public String nodeId;
    public boolean isSelected;

    public String viewUrl;
    public boolean update = false;
    /**
     * fileID starts as "" rather than null. The isEmpty checks in isErrorData and getFileId treat
     * both alike, so an item without an id falls back to nodeId.
     */
    public String fileID = "";

    public int nodeType;

    public double duration;

    // 视频缩略图本地地址
    public String localVideoThumbnail;
    // 再次编辑的新文件路径
    public String reEditFilePath;
    // 是否允许编辑
    public boolean allowEdit;
    public boolean isEdit;

    public String uploadUUID = "";

    /**
     * 排序用的上传时间
     */
    public long uploadTime;

    /**
     * 当前附件对应的配置项控件ID
     */
    public String controlId;

    public String rowId;

    public String uploadTimesId;

    /**
     * 点击选中的时间
     */
    public long clickSelectTime;

    /**
     * 配置项控件附件排序
     */
    public int index;

    /**
     * 预览地址，为空时使用原始地址
     */
    public String preview_url;

    /**
     * Turns the fraction into a whole percentage by truncating, so 0.456 gives "45%" and 0.999
     * gives "99%".
     */
    public String getPercent() {
        return (int) (this.percent * 100) + "%";
    }

    /**
     * Empty constructor for callers that fill the fields themselves; the parent's no-argument
     * constructor runs implicitly.
     */
    public AttachmentUploadInfo() {

    }
    

    public AttachmentUploadInfo(String filePath) {
        // The parent receives the raw path, query included, together with 0 for pictures or 1
        // otherwise. The query branch below reapplies the same rule to uploadType on the cleaned
        // path.
        super(filePath, FileUtil.isPicture(filePath) ? 0 : 1);
        try {
            originalFileName = FileUtil.getFileName(filePath);
            // 带查询参数的链接，去掉查询部分后再解析文件名
            URL url = new URL(filePath);
            String query = url.getQuery();
            if (!TextUtils.isEmpty(query)) {
                String path = filePath.replace(query, "");
                if (!TextUtils.isEmpty(path)) {
                    if (path.endsWith("?")) {
                        path = path.substring(0, path.length() - 1);
                    }
                }
                originalFileName = FileUtil.getFileName(path);
                this.filename = FileUtil.getFileNameWithoutExtension(path);
                this.ext = FileUtil.getFileExtension(path);
                this.isPic = FileUtil.isPicture(path);
                // Only this branch assigns uploadType here; the no-query and exception branches
                // keep whatever the parent constructor set.
                this.uploadType = FileUtil.isPicture(path) ? 0 : 1;
            } else {
                this.filename = FileUtil.getFileNameWithoutExtension(filePath);
                this.ext = FileUtil.getFileExtension(filePath);
                this.isPic = FileUtil.isPicture(filePath);
            }
        } catch (MalformedURLException e) {
            // The fallback uses the same parsing as the no-query branch, applied to the unchanged
            // path. originalFileName keeps the value set on the first line of the try.
            e.printStackTrace();
            this.filename = FileUtil.getFileNameWithoutExtension(filePath);
            this.ext = FileUtil.getFileExtension(filePath);
            this.isPic = FileUtil.isPicture(filePath);
        }
        // Status is 0 here, whereas the link constructor sets 1. originalFileFullPath keeps the
        // full input including any query, and getOriginUrl returns it.
        status = 0;
        originalFileFullPath = filePath;
    }

    /**
     * Builds a web-link attachment in which the link is both the parent's path (type 1) and the
     * view URL. linkTitle must be non-null because endsWith is called on it. For example, "Docs"
     * becomes "Docs.url" while "a.url" stays as it is.
     */
    public AttachmentUploadInfo(String linkTitle, String link) {
        super(link, 1);
        if (!linkTitle.endsWith(".url")) {
            linkTitle = linkTitle + ".url";
        }
        this.status = 1;
        this.ext = "url";
        this.filename = linkTitle;
        this.originalFileName = linkTitle;
        this.originLinkUrl = link;
        this.viewUrl = link;
        this.isKnowledge = false;
        this.allowView = true;
        this.allowDown = true;
        this.allowEdit = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Progress never moves backwards: a report of 0.3 after 0.5 is ignored. Lowering the value
     * requires assigning the field directly.
     */
    public void setPercent(double percent) {
        if (percent > this.percent) {
            this.percent = percent;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, just as the Parcel constructor calls super(in) first.
        // Every field after that must follow in this exact order with the same write type.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        // Booleans are written as one byte, 1 for true and 0 for false. The read side treats any
        // nonzero byte as true.
        dest.writeByte(this.canceled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.filename);
        dest.writeString(this.ext);
        dest.writeByte(this.isPic ? (byte) 1 : (byte) 0);
        dest.writeString(this.originalFileName);
        dest.writeString(this.thumbnailFullPath);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.originalFileFullPath);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileType);
        dest.writeString(this.largeThumbnailFullPath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewUrl);
        dest.writeInt(this.nodeType);
        dest.writeDouble(this.duration);
        dest.writeString(this.localVideoThumbnail);
        dest.writeString(this.reEditFilePath);
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileID);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.uploadUUID);
        dest.writeLong(this.uploadTime);
        dest.writeString(this.controlId);
        dest.writeString(this.rowId);
        dest.writeString(this.uploadTimesId);
        dest.writeLong(this.clickSelectTime);
        dest.writeInt(this.index);
        dest.writeString(this.preview_url);
    }

    protected AttachmentUploadInfo(Parcel in) {
        // This must run before any read so that the parent consumes its own part of the Parcel,
        // mirroring writeToParcel.
        super(in);
        this.percent = in.readDouble();
        this.canceled = in.readByte() != 0;
        this.status = in.readInt();
        this.filename = in.readString();
        this.ext = in.readString();
        this.isPic = in.readByte() != 0;
        this.originalFileName = in.readString();
        this.thumbnailFullPath = in.readString();
        this.thumbnailPath = in.readString();
        this.originalFileFullPath = in.readString();
        this.allowDown = in.readByte() != 0;
        this.allowView = in.readByte() != 0;
        this.thumbnailName = in.readString();
        this.largeThumbnailName = in.readString();
        this.largeThumbnailPath = in.readString();
        this.isDelete = in.readByte() != 0;
        this.fileType = in.readInt();
        this.largeThumbnailFullPath = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.isSelected = in.readByte() != 0;
        this.viewUrl = in.readString();
        this.nodeType = in.readInt();
        this.duration = in.readDouble();
        this.localVideoThumbnail = in.readString();
        this.reEditFilePath = in.readString();
        this.update = in.readByte() != 0;
        this.fileID = in.readString();
        this.allowEdit = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.uploadUUID = in.readString();
        this.uploadTime = in.readLong();
        this.controlId = in.readString();
        this.rowId = in.readString();
        this.uploadTimesId = in.readString();
        this.clickSelectTime = in.readLong();
        this.index = in.readInt();
        this.preview_url = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AttachmentUploadInfo> CREATOR = new Parcelable.Creator<AttachmentUploadInfo>() {
        @Override
        public AttachmentUploadInfo createFromParcel(Parcel source) {
            return new AttachmentUploadInfo(source);
        }

        @Override
        public AttachmentUploadInfo[] newArray(int size) {
            return new AttachmentUploadInfo[size];
        }
    };


    /**
     * fileID、nodeId、本地路径都为空时视为无效数据
     */
    public boolean isErrorData() {
        // An item that has only nodeId set still counts as valid. Only an item whose three values
        // are all null or "" is treated as broken.
        return TextUtils.isEmpty(fileID) && TextUtils.isEmpty(nodeId) && TextUtils.isEmpty(originalFileFullPath);
    }

    @Override
    public String getOriginUrl() {
        return originalFileFullPath;
    }

    @Override
    public String getFileName() {
        return FileUtil.getFileName(originalFileName);
    }

    @Override
    public long getFileSize() {
        // size is the field inherited from QiNiuUploadInfo, not one declared here.
        return size;
    }

    @Override
    public String getPreview_url() {
        // A null or "" preview_url falls back to originalFileFullPath, the full path or URL given
        // at construction.
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        } else {
            return getOriginUrl();
        }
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
        // Prefers fileID and uses nodeId when fileID is null or "". When both are empty, nodeId is
        // returned as it is.
        return TextUtils.isEmpty(fileID) ? nodeId : fileID;
    }

    @Override
    public int compareTo(AttachmentUploadInfo another) {
        // Items with the same knowledge flag are ordered by uploadTime, ascending, with 0 sorting
        // first. For example, times 0, 5 and 3 sort as 0, 3, 5. Across groups, non-knowledge items
        // come first.
        if (this.isKnowledge() == another.isKnowledge()) {
            if (this.uploadTime == another.uploadTime) {
                return 0;
            } else {
                // Zero means no upload time was set: it sorts before any real time, and two zeros
                // already compared equal in the check above.
                if (this.uploadTime == 0) {
                    return -1;
                } else if (another.uploadTime == 0) {
                    return 1;
                } else {
                    return this.uploadTime > another.uploadTime ? 1 : -1;
                }
            }
        } else {
            if (this.isKnowledge()) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
