/*
 * Holds a chat message record that Gson reads from JSON and that Android components can pass to
 * each other as a Parcelable. Inside this class, the msg field uses the nested MsgEntity, which
 * shadows any other MsgEntity in the package; it carries a single con string and has its own
 * Parcelable support. Each writeToParcel must write fields in the order its Parcel constructor
 * reads them.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewWithDrawGroupMessageEntity implements Parcelable {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("time")
    public String time;
    @SerializedName("msg")
    public MsgEntity msg;
    @SerializedName("from")
    public String from;
    @SerializedName("uname")
    public String uname;
    @SerializedName("logo")
    public String logo;
    @SerializedName("gid")
    public String gid;
    @SerializedName("id")
    public String id;
    @SerializedName("sysType")
    public int sysType;
    @SerializedName("isPost")
    public boolean isPost;
    @SerializedName("isAdmin")
    public boolean isAdmin;
    @SerializedName("isPush")
    public boolean isPush;

    public NewWithDrawGroupMessageEntity() {
    }

    /**
     * Parcels only con, so writing and reading it is one string each way.
     */
    public static class MsgEntity implements Parcelable {
        @SerializedName("con")
        public String con;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.con);
        }

        public MsgEntity() {
        }

        protected MsgEntity(Parcel in) {
            this.con = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MsgEntity> CREATOR = new Creator<MsgEntity>() {
            @Override
            public MsgEntity createFromParcel(Parcel source) {
                return new MsgEntity(source);
            }

            @Override
            public MsgEntity[] newArray(int size) {
                return new MsgEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.from);
        dest.writeString(this.gid);
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPush ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        // The nested MsgEntity is written as a Parcelable, so the outer parcel embeds its own
        // string. A null msg is written and read back as null by writeParcelable and
        // readParcelable.
        dest.writeParcelable(this.msg, flags);
        dest.writeInt(this.sysType);
        dest.writeString(this.time);
        dest.writeString(this.uname);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
    }

    protected NewWithDrawGroupMessageEntity(Parcel in) {
        // Order mirrors writeToParcel: id, avatar, from, gid, isPost, isPush, logo, msg, sysType,
        // time, uname, isAdmin. isAdmin comes last on both sides rather than next to the other
        // booleans.
        this.id = in.readString();
        this.avatar = in.readString();
        this.from = in.readString();
        this.gid = in.readString();
        this.isPost = in.readByte() != 0;
        this.isPush = in.readByte() != 0;
        this.logo = in.readString();
        // The nested MsgEntity's class loader is passed so readParcelable can find its CREATOR.
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.sysType = in.readInt();
        this.time = in.readString();
        this.uname = in.readString();
        this.isAdmin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewWithDrawGroupMessageEntity> CREATOR = new Parcelable.Creator<NewWithDrawGroupMessageEntity>() {
        @Override
        public NewWithDrawGroupMessageEntity createFromParcel(Parcel source) {
            return new NewWithDrawGroupMessageEntity(source);
        }

        @Override
        public NewWithDrawGroupMessageEntity[] newArray(int size) {
            return new NewWithDrawGroupMessageEntity[size];
        }
    };
}
