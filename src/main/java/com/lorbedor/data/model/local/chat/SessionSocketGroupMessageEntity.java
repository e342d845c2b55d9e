/*
 * A group-chat message model that Gson fills from the JSON keys named in each @SerializedName, and
 * that Android can pass between components as a Parcel. The content sits in nested types: text and
 * an optional attachment in MsgEntity and FilesEntity, a card in CardEntity, a location in
 * LocationEntity, and a MsgRefer reference. Each Parcelable type writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in the same order. Nested objects go
 * through writeParcelable and readParcelable, so any of them may be null. Each static CREATOR is
 * what the Parcel machinery calls to rebuild an instance.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionSocketGroupMessageEntity implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("from")
    public String from;
    @SerializedName("uname")
    public String uname;
    @SerializedName("logo")
    public String logo;
    @SerializedName("to")
    public String to;
    @SerializedName("groupname")
    public String groupname;
    @SerializedName("avatar")
    public String avatar;
    /**
     * type and sysType are plain ints whose values are not interpreted here; if the JSON omits
     * them they stay 0.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("sysType")
    public int sysType;
    @SerializedName("msg")
    public MsgEntity msg;
    @SerializedName("card")
    public CardEntity card;
    @SerializedName("location")
    public LocationEntity location;
    @SerializedName("time")
    public String time;
    @SerializedName("refer")
    public MsgRefer refer;
    /**
     * The three flags stay false when their keys are absent from the JSON, and each travels
     * through a Parcel as one byte.
     */
    @SerializedName("iswd")
    public boolean iswd;
    @SerializedName("isPost")
    public boolean isPost;
    @SerializedName("isPush")
    public boolean isPush;

    /**
     * The message body: the text in con plus an optional attachment in files.
     */
    public static class MsgEntity implements Parcelable {
        @SerializedName("con")
        public String con;
        @SerializedName("files")
        public FilesEntity files;

        /**
         * Attachment details; the video fields use snake_case JSON keys, which the annotations map
         * onto these fields, so renaming a field is harmless but changing an annotation breaks
         * parsing.
         */
        public static class FilesEntity implements Parcelable {
            @SerializedName("url")
            public String url;
            @SerializedName("id")
            public String id;
            @SerializedName("aid")
            public String aid;
            @SerializedName("ft")
            public int ft;
            @SerializedName("key")
            public String key;
            @SerializedName("hash")
            public String hash;
            @SerializedName("size")
            public int size;
            @SerializedName("name")
            public String name;
            @SerializedName("len")
            public int len;
            @SerializedName("isEmotion")
            public boolean isEmotion;
            @SerializedName("video_width")
            public int videoWidth;
            @SerializedName("video_height")
            public int videoHeight;
            @SerializedName("video_duration")
            public String videoDuration;
            @SerializedName("video_pic")
            public String video_pic;

            public FilesEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * A Parcel carries no field names, so this order must match the Parcel constructor
             * exactly; swapping two int writes such as size and len would put the values into the
             * wrong fields with no error.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.url);
                dest.writeString(this.id);
                dest.writeString(this.aid);
                dest.writeInt(this.ft);
                dest.writeString(this.key);
                dest.writeString(this.hash);
                dest.writeInt(this.size);
                dest.writeString(this.name);
                dest.writeInt(this.len);
                // A boolean is written as one byte, 1 for true and 0 for false; the reader counts
                // any nonzero byte as true.
                dest.writeByte(this.isEmotion ? (byte) 1 : (byte) 0);
                dest.writeInt(this.videoWidth);
                dest.writeInt(this.videoHeight);
                dest.writeString(this.videoDuration);
                dest.writeString(this.video_pic);
            }

            /**
             * Reads the fields back in the order writeToParcel wrote them; it is reached through
             * CREATOR.
             */
            protected FilesEntity(Parcel in) {
                this.url = in.readString();
                this.id = in.readString();
                this.aid = in.readString();
                this.ft = in.readInt();
                this.key = in.readString();
                this.hash = in.readString();
                this.size = in.readInt();
                this.name = in.readString();
                this.len = in.readInt();
                this.isEmotion = in.readByte() != 0;
                this.videoWidth = in.readInt();
                this.videoHeight = in.readInt();
                this.videoDuration = in.readString();
                this.video_pic = in.readString();
            }

            /**
             * Android finds this public static field by the name CREATOR to rebuild a FilesEntity;
             * newArray supplies typed arrays of a given size.
             */
            public static final Creator<FilesEntity> CREATOR = new Creator<FilesEntity>() {
                @Override
                public FilesEntity createFromParcel(Parcel source) {
                    return new FilesEntity(source);
                }

                @Override
                public FilesEntity[] newArray(int size) {
                    return new FilesEntity[size];
                }
            };
        }

        public MsgEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.con);
            // writeParcelable records the object's class before its fields and writes a null
            // marker when files is null, so a text-only message reads back with files still null.
            dest.writeParcelable(this.files, flags);
        }

        protected MsgEntity(Parcel in) {
            this.con = in.readString();
            // The class loader passed here is used to resolve the class that writeParcelable
            // recorded.
            this.files = in.readParcelable(FilesEntity.class.getClassLoader());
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

    public static class CardEntity implements Parcelable {
        @SerializedName("title")
        public String title;
        @SerializedName("md")
        public String md;
        @SerializedName("text")
        public String text;
        @SerializedName("url")
        public String url;
        @SerializedName("pic")
        public String pic;
        @SerializedName("entityid")
        public String entityid;
        @SerializedName("extra")
        public MsgCardExtra extra;

        public CardEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.md);
            dest.writeString(this.text);
            dest.writeString(this.url);
            dest.writeString(this.pic);
            dest.writeString(this.entityid);
            // extra is written last, after the six strings, and the constructor reads it last.
            dest.writeParcelable(this.extra, flags);
        }

        protected CardEntity(Parcel in) {
            this.title = in.readString();
            this.md = in.readString();
            this.text = in.readString();
            this.url = in.readString();
            this.pic = in.readString();
            this.entityid = in.readString();
            // A null extra reads back as null, because writeParcelable wrote only the null marker.
            this.extra = in.readParcelable(MsgCardExtra.class.getClassLoader());
        }

        public static final Creator<CardEntity> CREATOR = new Creator<CardEntity>() {
            @Override
            public CardEntity createFromParcel(Parcel source) {
                return new CardEntity(source);
            }

            @Override
            public CardEntity[] newArray(int size) {
                return new CardEntity[size];
            }
        };
    }

    public static class LocationEntity implements Parcelable {
        @SerializedName("title")
        public String title;
        @SerializedName("map")
        public String map;
        @SerializedName("address")
        public String address;
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;

        public LocationEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.map);
            dest.writeString(this.address);
            // lat and lng are raw doubles with no null marker; a location missing them in the JSON
            // carries 0.0 for both.
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
        }

        protected LocationEntity(Parcel in) {
            this.title = in.readString();
            this.map = in.readString();
            this.address = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
        }

        public static final Creator<LocationEntity> CREATOR = new Creator<LocationEntity>() {
            @Override
            public LocationEntity createFromParcel(Parcel source) {
                return new LocationEntity(source);
            }

            @Override
            public LocationEntity[] newArray(int size) {
                return new LocationEntity[size];
            }
        };
    }

    /**
     * A public no-arg constructor gives an empty instance whose fields are then filled by Gson or
     * by the caller.
     */
    public SessionSocketGroupMessageEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is seven strings, type and sysType, the msg, card and location objects,
     * time, refer, and then the three flag bytes; the constructor below must read in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.from);
        dest.writeString(this.uname);
        dest.writeString(this.logo);
        dest.writeString(this.to);
        dest.writeString(this.groupname);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeInt(this.sysType);
        // The flags argument is handed on unchanged to each nested object's own writeToParcel.
        dest.writeParcelable(this.msg, flags);
        dest.writeParcelable(this.card, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.time);
        dest.writeParcelable(this.refer, flags);
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPush ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field; a read out of order would shift every later field,
     * for example handing time's string to a nested read.
     */
    protected SessionSocketGroupMessageEntity(Parcel in) {
        this.id = in.readString();
        this.from = in.readString();
        this.uname = in.readString();
        this.logo = in.readString();
        this.to = in.readString();
        this.groupname = in.readString();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.sysType = in.readInt();
        // Each nested object is read with its own class's loader, and is null whenever it was null
        // when written.
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.card = in.readParcelable(CardEntity.class.getClassLoader());
        this.location = in.readParcelable(LocationEntity.class.getClassLoader());
        this.time = in.readString();
        this.refer = in.readParcelable(MsgRefer.class.getClassLoader());
        this.iswd = in.readByte() != 0;
        this.isPost = in.readByte() != 0;
        this.isPush = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel when this message is unpacked, for example from an Intent
     * extra or a Bundle.
     */
    public static final Creator<SessionSocketGroupMessageEntity> CREATOR = new Creator<SessionSocketGroupMessageEntity>() {
        @Override
        public SessionSocketGroupMessageEntity createFromParcel(Parcel source) {
            return new SessionSocketGroupMessageEntity(source);
        }

        @Override
        public SessionSocketGroupMessageEntity[] newArray(int size) {
            return new SessionSocketGroupMessageEntity[size];
        }
    };
}
