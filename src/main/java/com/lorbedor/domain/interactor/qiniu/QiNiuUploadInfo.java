/*
 * Mutable, Parcelable description of one upload. The caller fills filePath, uploadType and
 * isOriginFile, and the upload pipeline writes back the compressed path, server, previewUrl, key,
 * size and result. getUrl joins server and key into the file's address.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class QiNiuUploadInfo implements Parcelable {
    public String key;//七牛返回
    public String filePath;
    public boolean result;//上传结果
    public String server;//七牛返回
    public String previewUrl;//预览Url
    public long size;//上传文件大小
    public int uploadType;
    public boolean isNewAddNode = false;
    public boolean isOriginFile;//是否上传原图
    public boolean isCompressFile;//是否被压缩(产生临时文件),如果是,上传后将其删除

    public QiNiuUploadInfo() {

    }

    public QiNiuUploadInfo(String filePath, int uploadType) {
        this(filePath, uploadType, false);
    }

    public QiNiuUploadInfo(String filePath, int uploadType, boolean isOriginFile) {
        this.filePath = filePath;
        this.uploadType = uploadType;
        this.isOriginFile = isOriginFile;
    }

    //获取url的拼装
    public String getUrl() {
        // A separator is added only when server does not end with one and key does not start with
        // one; for example, server a with key b gives a/b, and server a/ with key b also gives
        // a/b. If server or key is null, the call throws and the plain fallback concatenation is
        // returned instead.
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(server)
                    .append(!(server.endsWith(File.separator) || key.startsWith(File.separator)) ? File.separator : "")
                    .append(key);
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return server + File.separator + key;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, because values are read back
        // by position. previewUrl comes last, and the booleans travel as single bytes.
        dest.writeString(this.key);
        dest.writeString(this.filePath);
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeString(this.server);
        dest.writeLong(this.size);
        dest.writeInt(this.uploadType);
        dest.writeByte(this.isOriginFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewAddNode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCompressFile ? (byte) 1 : (byte) 0);
        dest.writeString(this.previewUrl);
    }

    /**
     * Reads fields in the same order that writeToParcel writes them; any byte other than 0 is read
     * as true.
     */
    protected QiNiuUploadInfo(Parcel in) {
        this.key = in.readString();
        this.filePath = in.readString();
        this.result = in.readByte() != 0;
        this.server = in.readString();
        this.size = in.readLong();
        this.uploadType = in.readInt();
        this.isOriginFile = in.readByte() != 0;
        this.isNewAddNode = in.readByte() != 0;
        this.isCompressFile = in.readByte() != 0;
        this.previewUrl = in.readString();
    }

    public static final Creator<QiNiuUploadInfo> CREATOR = new Creator<QiNiuUploadInfo>() {
        @Override
        public QiNiuUploadInfo createFromParcel(Parcel source) {
            return new QiNiuUploadInfo(source);
        }

        @Override
        public QiNiuUploadInfo[] newArray(int size) {
            return new QiNiuUploadInfo[size];
        }
    };
}
