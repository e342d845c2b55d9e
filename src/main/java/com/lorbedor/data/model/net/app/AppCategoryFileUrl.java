/*
 * Wraps the view, preview and file URLs from JSON so that a preview screen can show the file
 * through IPreviewModel. Only getOriginUrl and getPreview_url return parsed data, taken from
 * viewUrl and previewUrl. The other interface methods return fixed values that allow preview but
 * not download. Writing to and reading from a Parcel keep the three URLs in the same order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

public class AppCategoryFileUrl implements Parcelable, IPreviewModel {

    @SerializedName("viewUrl")
    public String viewUrl;
    @SerializedName("previewUrl")
    public String previewUrl;
    @SerializedName("fileUrl")
    public String fileUrl;

    public AppCategoryFileUrl() {
    }

    /**
     * Id, name, node id and size are not parsed for this type, so these methods return constants
     * that do not depend on the file.
     */
    @Override
    public String getFileId() {
        return "";
    }

    @Override
    public String getFileName() {
        return "";
    }

    @Override
    public String getOriginUrl() {
        return viewUrl;
    }

    /**
     * Delegates to getPreviewUrl, so both method names return previewUrl.
     */
    @Override
    public String getPreview_url() {
        return getPreviewUrl();
    }

    @Override
    public long getFileSize() {
        return 0;
    }

    @Override
    public String getNodeId() {
        return "";
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    /**
     * This type always refuses download, while allowPreview always allows preview.
     */
    @Override
    public boolean allowDownload() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewUrl);
        dest.writeString(this.previewUrl);
        dest.writeString(this.fileUrl);
    }

    protected AppCategoryFileUrl(Parcel in) {
        this.viewUrl = in.readString();
        this.previewUrl = in.readString();
        this.fileUrl = in.readString();
    }

    public static final Creator<AppCategoryFileUrl> CREATOR = new Creator<AppCategoryFileUrl>() {
        @Override
        public AppCategoryFileUrl createFromParcel(Parcel source) {
            return new AppCategoryFileUrl(source);
        }

        @Override
        public AppCategoryFileUrl[] newArray(int size) {
            return new AppCategoryFileUrl[size];
        }
    };

    public String getPreviewUrl() {
        return previewUrl;
    }
}
