/*
 * Describes one file attached to a worksheet row: its id, size in bytes, server, path, names,
 * extension, key, index and download permission. Gson maps most fields from their SerializedName
 * keys. allowDown has no annotation, so its field name is its key, and isEdit is transient, which
 * Gson excludes by default despite its annotation. Parcelling does carry isEdit, so the edited
 * flag survives passing the object between components but not a round trip through JSON.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetAttachments implements Parcelable {
    @SerializedName("fileID")
    public String fileID;
    @SerializedName("fileSize")
    public long fileSize; //单位字节
    @SerializedName("serverName")
    public String serverName;
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("fileExt")
    public String fileExt;
    @SerializedName("originalFileName")
    public String originalFileName;
    @SerializedName("key")
    public String key;
    @SerializedName("oldOriginalFileName")
    public String oldOriginalFileName;
    @SerializedName("isEdit")
    public transient boolean isEdit;//是否修改过
    @SerializedName("index")
    public int index; //图片的位置

    public boolean allowDown; //是否能下载

    public WorkSheetAttachments() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileID);
        dest.writeLong(this.fileSize);
        dest.writeString(this.serverName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeString(this.fileExt);
        dest.writeString(this.originalFileName);
        dest.writeString(this.key);
        dest.writeString(this.oldOriginalFileName);
        // isEdit is skipped by Gson but still written here, one byte each for isEdit and
        // allowDown.
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.index);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetAttachments(Parcel in) {
        this.fileID = in.readString();
        // fileSize is a long, so it is read with readLong to match writeLong; reading it with
        // readInt would misalign every later field.
        this.fileSize = in.readLong();
        this.serverName = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileExt = in.readString();
        this.originalFileName = in.readString();
        this.key = in.readString();
        this.oldOriginalFileName = in.readString();
        this.isEdit = in.readByte() != 0;
        this.index = in.readInt();
        this.allowDown = in.readByte() != 0;
    }

    public static final Creator<WorkSheetAttachments> CREATOR = new Creator<WorkSheetAttachments>() {
        @Override
        public WorkSheetAttachments createFromParcel(Parcel source) {
            return new WorkSheetAttachments(source);
        }

        @Override
        public WorkSheetAttachments[] newArray(int size) {
            return new WorkSheetAttachments[size];
        }
    };
}
