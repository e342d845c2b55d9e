/*
 * Describes an upload key, token and server address, along with their expiry time and the file
 * they relate to. Each entry is keyed by an upload type and a server type, whose allowed values
 * are listed by the two SOURCE-retained annotations. Because the class extends BaseDbModel,
 * parceling writes the base class's data first and then these fields in a fixed order, which the
 * Parcel constructor repeats. QiNiuInfo_Table stores only some of the fields: fileName, url and
 * uuid travel through JSON and parcels but have no column.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

/**
 * 七牛上传服务器
 */
public class QiNiuInfo extends BaseDbModel {

    /**
     * 对应预先创立的空间名称
     */
    @SerializedName("type")
    public int type;
    /**
     * Holds one of the SERVE_TYPE values, and together with type and the current user it forms the
     * table's primary key.
     */
    @SerializedName("serverType")
    public int serverType;

    /**
     * 保存在云端的key，上传的token
     */
    @SerializedName("key")
    public String key;
    @SerializedName("token")
    public String token;
    @SerializedName("server")
    public String server;

    /**
     *  七牛token过期时间
     */
    @SerializedName("mDate")
    public Date mDate;

    /**
     * Read from the JSON field expires_at and kept apart from mDate, and both of them are parceled
     * and stored.
     */
    @SerializedName("expires_at")
    public long mExpiresAtTime;
    @com.google.gson.annotations.SerializedName("fileName")
    public String fileName;
    @com.google.gson.annotations.SerializedName("url")
    public String url;
    @com.google.gson.annotations.SerializedName("uuid")
    public String uuid;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SERVE_TYPE {
        int MAIN = 1;//主要服务器类型
        int CHAT = 2;//聊天服务器类型
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
        int TYPE_PIC = 1;
        int TYPE_DOC = 2;
        int TYPE_VOICE = 3;
        int TYPE_BUG_FEEDBACK = 4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.serverType);
        dest.writeString(this.key);
        dest.writeString(this.token);
        dest.writeString(this.server);
        // A null date is written as -1, and the Parcel constructor turns -1 back into null.
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeLong(this.mExpiresAtTime);
        dest.writeString(this.fileName);
        dest.writeString(this.url);
        dest.writeString(this.uuid);
    }

    public QiNiuInfo() {
    }

    protected QiNiuInfo(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.serverType = in.readInt();
        this.key = in.readString();
        this.token = in.readString();
        this.server = in.readString();
        long tmpMDate = in.readLong();
        this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        this.mExpiresAtTime = in.readLong();
        this.fileName = in.readString();
        this.url = in.readString();
        this.uuid = in.readString();
    }

    public static final Parcelable.Creator<QiNiuInfo> CREATOR = new Parcelable.Creator<QiNiuInfo>() {
        @Override
        public QiNiuInfo createFromParcel(Parcel source) {
            return new QiNiuInfo(source);
        }

        @Override
        public QiNiuInfo[] newArray(int size) {
            return new QiNiuInfo[size];
        }
    };
}
