/*
 * Holds one push payload: Gson fills the annotated fields from matching JSON keys, and the
 * Parcelable code carries the object between Android components. writeToParcel and the Parcel
 * constructor handle the same twelve fields in the same order and types. A new field therefore
 * needs matching lines in both, or every later field is read from the wrong position.
 */
package com.lorbedor.presentation.util.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.chat.Session;

import java.util.UUID;

public class PushEntity implements Parcelable {

    @SerializedName("badge")
    public int badgeNum;

    /**
     * Random for each new instance, taken from a UUID hash, so separate entities rarely share an
     * id. It has no SerializedName, so Gson maps it only from a key named id; the Parcel
     * constructor overwrites it, which keeps the original value across parceling.
     */
    public int id = UUID.randomUUID().hashCode();

    @SerializedName("type")
    public int type;

    @SerializedName("entityid")
    public String entityid;

    @SerializedName("url")
    public String url;

    @SerializedName("session")
    public Session session;

    @SerializedName("messageid")
    public String messageid;

    @SerializedName("iswd")
    public boolean iswd;

    @SerializedName("content")
    public String content;

    @SerializedName("appid")
    public String appId;

    @SerializedName("viewid")
    public String viewId;

    @SerializedName("uniqueid")
    public String mUniquedId;


    public PushEntity() {
    }

    @Deprecated
    public PushEntity(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public PushEntity(int type, String entityid, String url) {
        this.type = type;
        this.entityid = entityid;
        this.url = url;
    }

    @Override
    public String toString() {
        // Leaves out badgeNum, appId, viewId and mUniquedId, so two logged entities can look equal
        // while differing in those fields.
        return "PushEntity{" +
                "id=" + id +
                ", type=" + type +
                ", entityid='" + entityid + '\'' +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", session=" + session +
                ", messageid='" + messageid + '\'' +
                ", iswd=" + iswd +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.entityid);
        dest.writeString(this.url);
        dest.writeString(this.content);
        dest.writeParcelable(this.session, flags);
        dest.writeString(this.messageid);
        // iswd travels as one byte, 1 for true and 0 for false; reading treats any nonzero byte as
        // true.
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.badgeNum);
        dest.writeString(this.appId);
        dest.writeString(this.viewId);
        dest.writeString(this.mUniquedId);
    }

    protected PushEntity(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.entityid = in.readString();
        this.url = in.readString();
        this.content = in.readString();
        // Session is read with its own class loader so that its Parcelable creator can be found.
        this.session = in.readParcelable(Session.class.getClassLoader());
        this.messageid = in.readString();
        this.iswd = in.readByte() != 0;
        this.badgeNum = in.readInt();
        this.appId = in.readString();
        this.viewId = in.readString();
        this.mUniquedId = in.readString();
    }

    /**
     * Parcelable requires this creator, which rebuilds instances through the protected Parcel
     * constructor and sizes arrays for the platform.
     */
    public static final Parcelable.Creator<PushEntity> CREATOR = new Parcelable.Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel source) {
            return new PushEntity(source);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };
}
