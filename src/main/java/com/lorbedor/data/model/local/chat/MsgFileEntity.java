/*
 * Attachment of a chat message, such as a picture, file, voice clip or video. It is kept as a
 * DBFlow model, passed between Android components as a Parcelable, mapped by Gson and exposed to
 * previewing code through IPreviewModel. Gson or the constructors fill the mapped fields, while
 * _id, percent and sendStatus are local. _id is a random UUID and is the key that MsgEntity's
 * files column points to. The preview methods always allow preview and download, and they fall
 * back when the preview URL or the name is empty.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class MsgFileEntity extends BaseModel implements Parcelable, IPreviewModel, Cloneable {

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public String getPreview_url() {
        // An empty or null preview_url falls back to the original url, which may itself be null.
        if(!TextUtils.isEmpty(preview_url))
        {
            return preview_url;
        }
        return getOriginUrl();
    }

    @Override
    public String getOriginUrl() {
        return url;
    }

    @Override
    public String getFileName() {
        // A null or empty name becomes an empty string, so this method never returns null.
        return TextUtils.isEmpty(name)?"":name;
    }

    @Override
    public long getFileSize() {
        return size;
    }

    @Override
    public String getFileId() {
        return null;
    }

    /**
     * SOURCE retention drops the annotation after compiling. The constants are plain ints that ft
     * is compared with.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FT {
        int PIC = 1;
        int FILE = 2;
        int VOICE = 3;
    }

    @SerializedName("isEmotion")
    public boolean isEmotion;

    @SerializedName("aid")
    public String aid;

    @SerializedName("hash")
    public String hash;

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    /**
     * @see MsgFileEntity.FT
     */
    @SerializedName("ft")
    public int ft;//消息附件类型  1：图片  2：文件  3:语音 等

    @SerializedName("url")
    public String url;

    @SerializedName("key")
    public String key;

    @SerializedName("size")
    public long size;

    @SerializedName("len")
    public int len;

    @SerializedName("read")
    public boolean read = true;

    @SerializedName("thumb")
    public String thumb;

    @SerializedName("isOriginFile")
    public boolean isOriginFile;

    /**
     * 视频消息
     */
    @SerializedName("video_width")
    public int videoWidth;

    @SerializedName("video_height")
    public int videoHeight;

    @SerializedName("video_duration")
    public String videoDuration;

    @SerializedName("video_pic")
    public String video_pic;

    @SerializedName("preview_url")
    public String preview_url;



    // local data
    @SerializedName("_id")
    public String _id = UUID.randomUUID().toString();

    @SerializedName("percent")
    public double percent;

    /**
     * This field has no SerializedName key. Like percent, it is written to the parcel and kept by
     * clone.
     */
    public int sendStatus;

    /**
     * read already starts as true from its initializer, and a new instance gets a fresh random _id
     * from that field's initializer.
     */
    public MsgFileEntity() {
        read = true;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them, replacing the random _id with
     * the one from the parcel. Booleans travel as bytes, and any non-zero byte means true.
     * preview_url is not part of the parcel, so on the rebuilt object it is null and
     * getPreview_url returns url.
     */
    protected MsgFileEntity(Parcel in) {
        this._id = in.readString();
        this.isEmotion = in.readByte() != 0;
        this.aid = in.readString();
        this.hash = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.ft = in.readInt();
        this.url = in.readString();
        this.key = in.readString();
        this.size = in.readLong();
        this.len = in.readInt();
        this.read = in.readByte() != 0;
        this.thumb = in.readString();
        this.isOriginFile = in.readByte() != 0;
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.videoDuration = in.readString();
        this.video_pic = in.readString();
        this.percent = in.readDouble();
        this.sendStatus = in.readInt();
    }

    /**
     * The video fields, isOriginFile, preview_url, percent and sendStatus stay at their defaults
     * (0, false or null), and _id gets a new random UUID.
     */
    public MsgFileEntity(boolean isEmotion, String aid, String hash, String name, String id, int ft
            , String url, String key, long size, int len, String thumb, boolean read) {
        this.isEmotion = isEmotion;
        this.aid = aid;
        this.hash = hash;
        this.name = name;
        this.id = id;
        this.ft = ft;
        this.url = url;
        this.key = key;
        this.size = size;
        this.len = len;
        this.thumb = thumb;
        this.read = read;
    }

    /**
     * Works like the twelve-argument constructor and also sets the four video fields. preview_url,
     * isOriginFile, percent and sendStatus still keep their defaults.
     */
    public MsgFileEntity(boolean isEmotion, String aid, String hash, String name, String id, int ft
            , String url, String key, long size, int len, String thumb, boolean read, int videoWidth, int videoHeight, String videoDuration, String video_pic) {
        this.isEmotion = isEmotion;
        this.aid = aid;
        this.hash = hash;
        this.name = name;
        this.id = id;
        this.ft = ft;
        this.url = url;
        this.key = key;
        this.size = size;
        this.len = len;
        this.thumb = thumb;
        this.read = read;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoDuration = videoDuration;
        this.video_pic = video_pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        // Each boolean is written as a single byte, 1 for true and 0 for false, matching the reads
        // in the Parcel constructor.
        dest.writeByte(this.isEmotion ? (byte) 1 : (byte) 0);
        dest.writeString(this.aid);
        dest.writeString(this.hash);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeInt(this.ft);
        dest.writeString(this.url);
        dest.writeString(this.key);
        dest.writeLong(this.size);
        dest.writeInt(this.len);
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumb);
        dest.writeByte(this.isOriginFile ? (byte) 1 : (byte) 0);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeString(this.videoDuration);
        dest.writeString(this.video_pic);
        dest.writeDouble(this.percent);
        dest.writeInt(this.sendStatus);
    }

    @Override
    protected MsgFileEntity clone() {
        try {
            // super.clone makes a shallow copy of every field, including _id and preview_url, so
            // the copy keeps the same _id and saving it targets the same row. After the explicit
            // assignments below, each field still equals the original's.
            MsgFileEntity cloneObj = (MsgFileEntity) super.clone();
            cloneObj.id = this._id;
            cloneObj.isEmotion = this.isEmotion;
            cloneObj.aid = this.aid;
            cloneObj.hash = this.hash;
            cloneObj.name = this.name;
            cloneObj.id = this.id;
            cloneObj.ft = this.ft;
            cloneObj.url = this.url;
            cloneObj.key = this.key;
            cloneObj.size = this.size;
            cloneObj.len = this.len;
            cloneObj.read = this.read;
            cloneObj.thumb = this.thumb;
            cloneObj.isOriginFile = this.isOriginFile;
            cloneObj.videoWidth = this.videoWidth;
            cloneObj.videoHeight = this.videoHeight;
            cloneObj.videoDuration = this.videoDuration;
            cloneObj.video_pic = this.video_pic;
            cloneObj.percent = this.percent;
            cloneObj.sendStatus = this.sendStatus;
            return cloneObj;
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, super.clone does not throw here. The printed
            // trace and the null return are reached only if it did.
            e.printStackTrace();
        }
        return null;
    }

    public static final Parcelable.Creator<MsgFileEntity> CREATOR = new Creator<MsgFileEntity>() {
        @Override
        public MsgFileEntity createFromParcel(Parcel source) {
            return new MsgFileEntity(source);
        }

        @Override
        public MsgFileEntity[] newArray(int size) {
            return new MsgFileEntity[size];
        }
    };
}
