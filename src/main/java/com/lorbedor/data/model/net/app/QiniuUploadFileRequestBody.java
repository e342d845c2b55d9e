/*
 * Describes one file to upload by its source type and extension, mapped by Gson and parcelled as
 * an int followed by a string.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QiniuUploadFileRequestBody implements Parcelable {
    @SerializedName("type")
    public int type;//文件来源 0 消息（默认）1 附件 2 用户头像 3 应用图标 4 日历聊天背景图
    @SerializedName("ext")
    public String ext;

    /**
     * The only public constructor, so Gson and callers must supply both the type and the
     * extension.
     */
    public QiniuUploadFileRequestBody(int type, String ext) {
        this.type = type;
        this.ext = ext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the type first and the extension second, in the same order.
        dest.writeInt(this.type);
        dest.writeString(this.ext);
    }

    protected QiniuUploadFileRequestBody(Parcel in) {
        this.type = in.readInt();
        this.ext = in.readString();
    }

    public static final Creator<QiniuUploadFileRequestBody> CREATOR = new Creator<QiniuUploadFileRequestBody>() {
        @Override
        public QiniuUploadFileRequestBody createFromParcel(Parcel source) {
            return new QiniuUploadFileRequestBody(source);
        }

        @Override
        public QiniuUploadFileRequestBody[] newArray(int size) {
            return new QiniuUploadFileRequestBody[size];
        }
    };
}
