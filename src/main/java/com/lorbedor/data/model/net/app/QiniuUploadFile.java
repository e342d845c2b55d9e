/*
 * Request data for a Qiniu upload: a list of file descriptors, a source type and a uuid, mapped by
 * Gson and parcelled as list, int, string in that order. Each list entry is a
 * QiniuUploadFileRequestBody, which is rebuilt through its own CREATOR.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QiniuUploadFile implements Parcelable {
    @SerializedName("files")
    public ArrayList<QiniuUploadFileRequestBody> files;
    /**
     * An unset type keeps Java's default of 0, the message source listed in the comment.
     */
    @SerializedName("type")
    public int type;//文件来源 0 消息（默认）1 附件 2 用户头像 3 工作簿图标
    @SerializedName("uuid")
    public String uuid;

    public QiniuUploadFile() {
    }

    /**
     * Sets only the files; type stays 0 and uuid stays null.
     */
    public QiniuUploadFile(ArrayList<QiniuUploadFileRequestBody> files) {
        this.files = files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.files);
        dest.writeInt(this.type);
        dest.writeString(this.uuid);
    }

    protected QiniuUploadFile(Parcel in) {
        this.files = in.createTypedArrayList(QiniuUploadFileRequestBody.CREATOR);
        this.type = in.readInt();
        this.uuid = in.readString();
    }

    public static final Creator<QiniuUploadFile> CREATOR = new Creator<QiniuUploadFile>() {
        @Override
        public QiniuUploadFile createFromParcel(Parcel source) {
            return new QiniuUploadFile(source);
        }

        @Override
        public QiniuUploadFile[] newArray(int size) {
            return new QiniuUploadFile[size];
        }
    };
}
