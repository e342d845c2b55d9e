/*
 * Describes a file attached to a worksheet record: its ids, name, extension, size, view URL,
 * permission flags and its position in a list. Gson fills it from the JSON keys in
 * @SerializedName. It is parceled field by field in a fixed order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetKnowledage implements Parcelable {

    public static final Creator<WorkSheetKnowledage> CREATOR = new Creator<WorkSheetKnowledage>() {
        @Override
        public WorkSheetKnowledage createFromParcel(Parcel source) {
            return new WorkSheetKnowledage(source);
        }

        @Override
        public WorkSheetKnowledage[] newArray(int size) {
            return new WorkSheetKnowledage[size];
        }
    };
    @SerializedName("isUpload")
    public boolean isUpload;
    @SerializedName("fileID")
    public String fileID;
    @SerializedName("refId")
    public String refId;
    @SerializedName("originalFileName")
    public String originalFileName;
    @SerializedName("fileExt")
    public String fileExt;
    /**
     * Kept as a long so that sizes above the int range survive both JSON parsing and parceling.
     */
    @SerializedName("fileSize")
    public long fileSize;
    @SerializedName("allowDown")
    public boolean allowDown;
    @SerializedName("viewUrl")
    public String viewUrl;
    @SerializedName("isEdit")
    public boolean isEdit;
    @SerializedName("index")
    public int index;

    public WorkSheetKnowledage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel here has no boolean writer, so each flag is stored as a byte (1 or 0). The reader
        // treats any non-zero byte as true.
        dest.writeByte(this.isUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileID);
        dest.writeString(this.refId);
        dest.writeString(this.originalFileName);
        dest.writeString(this.fileExt);
        dest.writeLong(this.fileSize);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewUrl);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        // index is written last, and the constructor must read it last as well, because values in
        // a Parcel are found by their position.
        dest.writeInt(this.index);
    }

    protected WorkSheetKnowledage(Parcel in) {
        // Reads the values back in exactly the order writeToParcel wrote them. Mixing up the
        // readByte, readString and readLong calls would shift every later field.
        this.isUpload = in.readByte() != 0;
        this.fileID = in.readString();
        this.refId = in.readString();
        this.originalFileName = in.readString();
        this.fileExt = in.readString();
        this.fileSize = in.readLong();
        this.allowDown = in.readByte() != 0;
        this.viewUrl = in.readString();
        this.isEdit = in.readByte() != 0;
        this.index = in.readInt();
    }
}
