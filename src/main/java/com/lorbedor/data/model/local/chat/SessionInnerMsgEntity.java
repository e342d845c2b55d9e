/*
 * Holds a session's last message so it can pass between Android components as a Parcel and,
 * through BaseModel, be saved as a row of its own; Session_Table saves it before the Session row
 * and reads it back by its id. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The last message of a session as the session list shows it.
 */
public class SessionInnerMsgEntity extends BaseModel implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("iswd")
    public boolean iswd;
    @SerializedName("from")
    public SessionUser from;
    @SerializedName("to")
    public SessionUser to;
    @SerializedName("msg")
    public MsgEntity msg;
    @SerializedName("sendStatus")
    public int sendStatus;
    @SerializedName("type")
    public int type;
    @SerializedName("card")
    public MsgCard msgCard;
    @SerializedName("time")
    public String time;
    @SerializedName("wdAdminid")
    public String wdAdminid;

    public SessionInnerMsgEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one and not at
     * the same place in the other makes every later field read from the wrong bytes.
     */
    protected SessionInnerMsgEntity(Parcel in) {
        id = in.readString();
        iswd = in.readByte() != 0;
        // Nested objects are read with their own class's loader; a null written by writeParcelable
        // comes back as null.
        from = in.readParcelable(SessionUser.class.getClassLoader());
        to = in.readParcelable(SessionUser.class.getClassLoader());
        msg = in.readParcelable(MsgEntity.class.getClassLoader());
        sendStatus = in.readInt();
        type = in.readInt();
        msgCard = in.readParcelable(MsgCard.class.getClassLoader());
        time = in.readString();
        wdAdminid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // iswd travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte((byte) (iswd ? 1 : 0));
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
        dest.writeParcelable(msg, flags);
        dest.writeInt(sendStatus);
        dest.writeInt(type);
        dest.writeParcelable(msgCard, flags);
        dest.writeString(time);
        dest.writeString(wdAdminid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SessionInnerMsgEntity> CREATOR = new Creator<SessionInnerMsgEntity>() {
        @Override
        public SessionInnerMsgEntity createFromParcel(Parcel source) {
            return new SessionInnerMsgEntity(source);
        }

        @Override
        public SessionInnerMsgEntity[] newArray(int size) {
            return new SessionInnerMsgEntity[size];
        }
    };
}
