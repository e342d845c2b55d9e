/*
 * Holds a referenced message with Gson JSON keys and Parcelable support, nesting a
 * MsgReferUserEntity for its user. writeToParcel and the Parcel constructor must keep the same
 * field order, which puts iswd last rather than in declaration order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class MsgRefer extends BaseModel implements Parcelable {
    /**
     * A new instance gets a random UUID as its id; the Parcel constructor overwrites it with the
     * stored value.
     */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("msgid")
    public String msgid;
    @SerializedName("iswd")
    public boolean iswd;
    @SerializedName("msg")
    public String msg;
    @SerializedName("time")
    public String time;
    @SerializedName("user")
    public MsgReferUserEntity user;

    public MsgRefer() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, then the nested user, then
     * iswd as a byte where any non-zero value means true.
     */
    protected MsgRefer(Parcel in) {
        this.id = in.readString();
        this.msgid = in.readString();
        this.msg = in.readString();
        this.time = in.readString();
        this.user = in.readParcelable(MsgReferUserEntity.class.getClassLoader());
        this.iswd = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.msgid);
        dest.writeString(this.msg);
        dest.writeString(this.time);
        dest.writeParcelable(this.user, flags);
        // The boolean is written as one byte, 1 or 0, to match the byte read in the constructor.
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MsgRefer> CREATOR = new Parcelable.Creator<MsgRefer>() {
        @Override
        public MsgRefer createFromParcel(Parcel source) {
            return new MsgRefer(source);
        }

        @Override
        public MsgRefer[] newArray(int size) {
            return new MsgRefer[size];
        }
    };
}
