/*
 * Gson target and Parcelable for a notification: account id, type, name, message, a dtype code, a
 * weak flag and a nested extra record. getType and getSessionType both switch on dtype, one to a
 * lowercase string key and the other to an integer session type, and both fall back when dtype is
 * outside 0 to 7. The outer parcel constructor reads fields in the order writeToParcel writes
 * them, nesting the extra with writeParcelable.
 */
package com.lorbedor.presentation.ui.chat.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * notify类型
 */
public class EventNewNotify implements Parcelable {
    /**
     * Source-retention codes 0 to 7 for the dtype field; they exist only at compile time, so JSON
     * can still deliver other values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DType {
        int POST = 0;
        int SYSTEM = 1;
        int CALENDAR = 2;
        int TASK = 3;
        int KNOWLEDGE = 4;
        int HR = 5;
        int WORKSHEET = 6;
        int WORKFLOW = 7;
    }

    @SerializedName("aid")
    public String aid;
    /**
     * type is a separate int from dtype; only dtype drives getType and getSessionType.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;
    @SerializedName("msg")
    public String msg;
    @SerializedName("dtype")
    @DType
    public int dtype;
    @SerializedName("weak")
    public boolean weak;
    @SerializedName("extra")
    public NotifiyExtra mNotifiyExtra;

    /**
     * Maps dtype to a lowercase name, e.g. 3 (TASK) gives "task"; any code outside 0 to 7 gives
     * the empty string.
     */
    public String getType() {
        switch (dtype) {
            case DType.TASK:
                return "task";
            case DType.KNOWLEDGE:
                return "knowledge";
            case DType.CALENDAR:
                return "calendar";
            case DType.POST:
                return "post";
            case DType.HR:
                return "hr";
            case DType.SYSTEM:
                return "system";
            case DType.WORKSHEET:
                return "worksheet";
            case DType.WORKFLOW:
                return "workflow";
            default:
                return "";
        }
    }

    /**
     * 将dtype映射为会话类型，未知类型返回-1
     */
    public int getSessionType(){
        // Maps dtype onto a different numbering, e.g. SYSTEM (1) gives 3, POST (0) gives 4 and
        // WORKFLOW (7) gives 10; the case order differs from getType, but each of the eight codes
        // maps to one value.
        switch (dtype) {
            case DType.POST:
                return 4;
            case DType.SYSTEM:
                return 3;
            case DType.CALENDAR:
                return 5;
            case DType.TASK:
                return 6;
            case DType.KNOWLEDGE:
                return 7;
            case DType.HR:
                return 8;
            case DType.WORKSHEET:
                return 9;
            case DType.WORKFLOW:
                return 10;
        }
        return -1;
    }

    /**
     * Extra payload with entityid, uniqueid, viewid, appid and url strings plus an int type,
     * written and read in the same field order.
     */
    public static class NotifiyExtra implements Parcelable {
        @SerializedName("entityid")
        public String mEntityId;

        @SerializedName("type")
        public int type;

        @SerializedName("uniqueid")
        public String mUniqueId;

        @SerializedName("viewid")
        public String viewid;

        @SerializedName("appid")
        public String appid;

        @SerializedName("url")
        public String url;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mEntityId);
            dest.writeInt(type);
            dest.writeString(mUniqueId);
            dest.writeString(viewid);
            dest.writeString(appid);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotifiyExtra> CREATOR = new Creator<NotifiyExtra>() {
            @Override
            public NotifiyExtra createFromParcel(Parcel source) {
                return new NotifiyExtra(source);
            }

            @Override
            public NotifiyExtra[] newArray(int size) {
                return new NotifiyExtra[size];
            }
        };

        /**
         * Empty constructor for Gson and for code that sets fields directly.
         */
        public NotifiyExtra(){}

        protected NotifiyExtra(Parcel in) {
            this.mEntityId = in.readString();
            this.type = in.readInt();
            this.mUniqueId = in.readString();
            this.viewid = in.readString();
            this.appid = in.readString();
            this.url = in.readString();
        }
    }

    public EventNewNotify() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aid);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.msg);
        dest.writeInt(this.dtype);
        // weak is written as byte 1 or 0 and restored as true for any non-zero byte.
        dest.writeByte(this.weak ? (byte) 1 : (byte) 0);
        // writeParcelable stores the class name first; the parcel constructor reads it back with
        // NotifiyExtra's class loader, and a null extra comes back as null.
        dest.writeParcelable(this.mNotifiyExtra, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected EventNewNotify(Parcel in) {
        this.aid = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.msg = in.readString();
        this.dtype = in.readInt();
        this.weak = in.readByte() != 0;
        this.mNotifiyExtra = in.readParcelable(NotifiyExtra.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventNewNotify> CREATOR = new Parcelable.Creator<EventNewNotify>() {
        @Override
        public EventNewNotify createFromParcel(Parcel source) {
            return new EventNewNotify(source);
        }

        @Override
        public EventNewNotify[] newArray(int size) {
            return new EventNewNotify[size];
        }
    };
}
