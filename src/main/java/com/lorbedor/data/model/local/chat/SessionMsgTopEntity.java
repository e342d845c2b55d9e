/*
 * Holds a pin flag and a time string that Gson reads from the JSON keys isTop and time, and that
 * can be passed between Android components as a Parcelable.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionMsgTopEntity implements Parcelable {

    @SerializedName("isTop")
    public boolean isTop;
    @SerializedName("time")
    public String time;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.time);
    }

    public SessionMsgTopEntity() {

    }

    /**
     * A time-only instance always starts pinned, with isTop set to true.
     */
    public SessionMsgTopEntity(String time) {
        this.time = time;
        this.isTop = true;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: the flag as one byte, where any
     * nonzero byte means true, then the time.
     */
    protected SessionMsgTopEntity(Parcel in) {
        this.isTop = in.readByte() != 0;
        this.time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SessionMsgTopEntity> CREATOR = new Creator<SessionMsgTopEntity>() {
        @Override
        public SessionMsgTopEntity createFromParcel(Parcel source) {
            return new SessionMsgTopEntity(source);
        }

        @Override
        public SessionMsgTopEntity[] newArray(int size) {
            return new SessionMsgTopEntity[size];
        }
    };
}
