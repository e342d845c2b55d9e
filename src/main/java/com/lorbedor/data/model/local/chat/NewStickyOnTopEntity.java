/*
 * Carries a chat record that Gson fills from the JSON keys given in @SerializedName, and that
 * Android components can pass to each other as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in the same order, since a Parcel is read back by position.
 * CREATOR is the hook the platform calls to rebuild instances from a Parcel.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewStickyOnTopEntity implements Parcelable {
    @SerializedName("isPush")
    public boolean isPush;
    @SerializedName("time")
    public String time;
    @SerializedName("name")
    public String name;
    @SerializedName("pid")
    public String pid;
    @SerializedName("from")
    public SessionUser from;
    @SerializedName("iswd")
    public boolean iswd;
    /**
     * The JSON key top_info fills isTop and the key msg fills msgEntity, so these field names
     * differ from their wire names.
     */
    @SerializedName("top_info")
    public SessionMsgTopEntity isTop;
    @SerializedName("msg")
    public MsgEntity msgEntity;
    @SerializedName("value")
    public String value;
    @SerializedName("type")
    public int type;
    @SerializedName("isForbiddenSpeak")
    public boolean isForbiddenSpeak;
    @SerializedName("isForbiddenInvite")
    public boolean isForbiddenInvite;
    @SerializedName("logo")
    public String logo;
    @SerializedName("isPost")
    public boolean isPost;

    public NewStickyOnTopEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.from, flags);
        dest.writeInt(this.type);
        dest.writeParcelable(this.msgEntity, flags);
        dest.writeParcelable(this.isTop, flags);
        // Each boolean takes one byte, 1 for true and 0 for false; the constructor reads any
        // nonzero byte as true.
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPush ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbiddenSpeak ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbiddenInvite ? (byte) 1 : (byte) 0);
        dest.writeString(this.pid);
        dest.writeString(this.value);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.time);
    }

    protected NewStickyOnTopEntity(Parcel in) {
        // Reads in the exact write order: from, type, msgEntity, isTop, five boolean bytes, then
        // pid, value, name, logo and time. Swapping any two calls on one side shifts every later
        // value.
        this.from = in.readParcelable(SessionUser.class.getClassLoader());
        this.type = in.readInt();
        this.msgEntity = in.readParcelable(MsgEntity.class.getClassLoader());
        this.isTop = in.readParcelable(SessionMsgTopEntity.class.getClassLoader());
        this.iswd = in.readByte() != 0;
        this.isPush = in.readByte() != 0;
        this.isPost = in.readByte() != 0;
        this.isForbiddenSpeak = in.readByte() != 0;
        this.isForbiddenInvite = in.readByte() != 0;
        this.pid = in.readString();
        this.value = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.time = in.readString();
    }

    public static final Creator<NewStickyOnTopEntity> CREATOR = new Creator<NewStickyOnTopEntity>() {
        @Override
        public NewStickyOnTopEntity createFromParcel(Parcel source) {
            return new NewStickyOnTopEntity(source);
        }

        @Override
        public NewStickyOnTopEntity[] newArray(int size) {
            return new NewStickyOnTopEntity[size];
        }
    };
}
