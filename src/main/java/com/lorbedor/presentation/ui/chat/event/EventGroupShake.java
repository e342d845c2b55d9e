/*
 * Gson target and Parcelable for a shake event: sender, group id, a nested message with id, text
 * and time, and an integer type. isCurrentSession has no SerializedName, so Gson maps it by its
 * field name, and it still travels through the Parcel. The outer writeToParcel nests MsgBean with
 * writeParcelable, and the parcel constructor reads every field in the same order.
 */
package com.lorbedor.presentation.ui.chat.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventGroupShake implements Parcelable{
    @SerializedName("from")
    public String from;
    @SerializedName("gid")
    public String gid;
    @SerializedName("msg")
    public MsgBean msg;
    @SerializedName("type")
    public int type;
    /**
     * 是否是当前会话的抖动信息
     */
    public boolean isCurrentSession;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.from);
        dest.writeString(this.gid);
        // writeParcelable records the class name before the data so readParcelable can rebuild
        // MsgBean; a null msg is written as a null marker and read back as null.
        dest.writeParcelable(this.msg, flags);
        dest.writeInt(this.type);
        // The flag goes out as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.isCurrentSession ? (byte) 1 : (byte) 0);
    }

    public EventGroupShake() {
    }

    protected EventGroupShake(Parcel in) {
        this.from = in.readString();
        this.gid = in.readString();
        // MsgBean's class loader lets readParcelable find the nested class by the name written in
        // writeToParcel.
        this.msg = in.readParcelable(MsgBean.class.getClassLoader());
        this.type = in.readInt();
        this.isCurrentSession = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EventGroupShake> CREATOR = new Parcelable.Creator<EventGroupShake>() {
        @Override
        public EventGroupShake createFromParcel(Parcel source) {
            return new EventGroupShake(source);
        }

        @Override
        public EventGroupShake[] newArray(int size) {
            return new EventGroupShake[size];
        }
    };

    /**
     * Nested message body with msgid, msg and time, all strings; time is kept as text and not
     * parsed.
     */
    public static class MsgBean implements Parcelable {
        @SerializedName("msgid")
        public String msgid;
        @SerializedName("msg")
        public String msg;
        @SerializedName("time")
        public String time;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.msgid);
            dest.writeString(this.msg);
            dest.writeString(this.time);
        }

        public MsgBean() {
        }

        protected MsgBean(Parcel in) {
            this.msgid = in.readString();
            this.msg = in.readString();
            this.time = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MsgBean> CREATOR = new Creator<MsgBean>() {
            @Override
            public MsgBean createFromParcel(Parcel source) {
                return new MsgBean(source);
            }

            @Override
            public MsgBean[] newArray(int size) {
                return new MsgBean[size];
            }
        };
    }
}
