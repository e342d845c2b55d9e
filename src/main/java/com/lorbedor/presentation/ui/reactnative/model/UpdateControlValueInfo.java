/*
 * Describes one attachment value (name, extension, server name, URL, size, share link and whether
 * download is allowed) and moves it between Android components as a Parcelable. Fields are written
 * and read by position, so writeToParcel and the Parcel constructor must list them in the same
 * order with matching types.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateControlValueInfo implements Parcelable {

    public boolean allowDown; //是否允许下载，true允许，false不许
    public String fileName; // 附件名称 
    public String serverName; //云附件服务器名称
    public String fileExt; //附件格式
    public String originalFileName; //原始附件名称
    public String filePath; //文件URL
    public long fileSize; //附件大小
    public String originLinkUrl;//分享链接网址

    public UpdateControlValueInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // allowDown goes out as one byte, 1 or 0, and is read back with any nonzero byte meaning
        // true.
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeString(this.serverName);
        dest.writeString(this.fileExt);
        dest.writeString(this.originalFileName);
        dest.writeString(this.filePath);
        // fileSize is a long written with writeLong, so the read side must use readLong in the
        // same slot.
        dest.writeLong(this.fileSize);
        dest.writeString(this.originLinkUrl);
    }

    protected UpdateControlValueInfo(Parcel in) {
        this.allowDown = in.readByte() != 0;
        this.fileName = in.readString();
        this.serverName = in.readString();
        this.fileExt = in.readString();
        this.originalFileName = in.readString();
        this.filePath = in.readString();
        this.fileSize = in.readLong();
        this.originLinkUrl = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<UpdateControlValueInfo> CREATOR = new Parcelable.Creator<UpdateControlValueInfo>() {
        @Override
        public UpdateControlValueInfo createFromParcel(Parcel source) {return new UpdateControlValueInfo(source);}

        @Override
        public UpdateControlValueInfo[] newArray(int size) {return new UpdateControlValueInfo[size];}
    };
}
