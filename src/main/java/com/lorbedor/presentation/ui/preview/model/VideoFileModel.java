/*
 * A self-contained Parcelable description of a video implementing IPreviewVideoModel, holding its
 * URL, local path, name, permissions, size, thumbnail and duration. It never links to stored
 * content: getFileId and getNodeId return null and isKnowledge returns false. CREATOR rebuilds
 * instances through the Parcel constructor, which reads the fields in the same order writeToParcel
 * writes them. getPreview_url prefers an explicit preview URL and otherwise returns the original
 * URL.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.IPreviewVideoModel;

public class VideoFileModel implements IPreviewVideoModel, android.os.Parcelable {
    public String url;
    public String filePath;
    public String fileName;
    public boolean canPreview;
    public boolean canDownload;
    public long fileSize;
    public String videoPic;
    public long duration;
    /**
     * Written to and read from the Parcel; when empty, getPreview_url returns the original url.
     */
    public String preview_url;

    @Override
    public String getPreview_url() {
        // For example, a preview_url of "" or null makes this return url.
        if(!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }
        return getOriginUrl();
    }

    /**
     * preview_url is not a parameter, so it stays null and getPreview_url returns url until the
     * field is assigned.
     */
    public VideoFileModel(String url, String filePath, String fileName, boolean canPreview, boolean canDownload, long fileSize, String videoPic, long duration) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.canPreview = canPreview;
        this.canDownload = canDownload;
        this.fileSize = fileSize;
        this.videoPic = videoPic;
        this.duration = duration;
    }

    @Override
    public String getOriginUrl() {
        return url;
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
        return canDownload;
    }

    @Override
    public boolean allowPreview() {
        return canPreview;
    }

    @Override
    public String getFileId() {
        // The result is null here rather than an empty string, so callers must check for null
        // before using the id.
        return null;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public String getVideoPic() {
        return videoPic;
    }

    /**
     * Leaves every field at its Java default: strings null, size and duration 0, and both
     * permission flags false, so such a model reports that it can neither be previewed nor
     * downloaded.
     */
    public VideoFileModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor one for one, with
        // booleans stored as a single byte of 1 or 0.
        dest.writeString(this.url);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeByte(this.canPreview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDownload ? (byte) 1 : (byte) 0);
        dest.writeLong(this.fileSize);
        dest.writeString(this.videoPic);
        dest.writeLong(this.duration);
        dest.writeString(this.preview_url);
    }

    protected VideoFileModel(Parcel in) {
        this.url = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.canPreview = in.readByte() != 0;
        this.canDownload = in.readByte() != 0;
        this.fileSize = in.readLong();
        this.videoPic = in.readString();
        this.duration = in.readLong();
        // preview_url is read last, matching its last place in writeToParcel.
        this.preview_url = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Parcelable.Creator<VideoFileModel> CREATOR = new Parcelable.Creator<VideoFileModel>() {
        @Override
        public VideoFileModel createFromParcel(Parcel source) {
            return new VideoFileModel(source);
        }

        @Override
        public VideoFileModel[] newArray(int size) {
            return new VideoFileModel[size];
        }
    };
}
