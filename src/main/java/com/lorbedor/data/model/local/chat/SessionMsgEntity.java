/*
 * Holds one chat message in a session, with Gson names for JSON fields and a Parcel form for
 * passing it between Android components. Two messages are equal when they share a non-empty server
 * id or the same locally generated autoId; autoId gets a fresh random UUID for every new instance
 * unless JSON or a Parcel overwrites it. compareTo puts newer timestamps first and undated
 * messages at the front. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, after the base class's own data. The nested annotation types hold the int codes
 * that several fields use.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.dalteza.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.UUID;

public class SessionMsgEntity extends BaseDbModel implements Comparable<SessionMsgEntity>, Parcelable {

    //本地对应生成一个自定义唯一值id
    @SerializedName("autoId")
    public String autoId = UUID.randomUUID().toString();
    @SerializedName("sessionId")
    public String sessionId;
    //1=单聊，2=群聊，3=系统消息
    @SerializedName("sessionType")
    public int sessionType;
    @SerializedName("waitingid")
    public String waitingId;

    //服务器消息id
    @SerializedName("id")
    public String id;
    //消息发送方
    @SerializedName("from")
    public SessionUser from;
    //消息接收方
    @SerializedName("to")
    public SessionUser to;
    //当前消息类型 1=文本 2=图片 3=录音 4=文件 6=位置 7=视频 5=名片
    @SerializedName("type")
    public int type;
    //标志消息是否为外部工作网发送
    @SerializedName("iswd")
    public boolean iswd;
    // 0=聊天 大于0 标识系统消息类型 1=添加成员 2=移除成员 3=修改群组名 4 其他
    @SerializedName("sysType")
    public int sysType;
    //消息实体  文件 图片 语音 等消息消息内容
    @SerializedName("msg")
    public MsgEntity msg;
    //名片实体
    @SerializedName("card")
    public MsgCard msgCard;
    //消息回复的消息实体
    @SerializedName("refer")
    public MsgRefer refer;
    @SerializedName("status")
    public int status;
    //消息时间
    @SerializedName("time")
    public String time;
    //消息发送的状态 0=发送成功 -1=发送中 -2=发送失败 -3=撤回中
    @SerializedName("sendStatus")
    public int sendStatus;
    //重新发送消息的计数
    public int retryCount = 0;
    //是否需要高亮显示
    public boolean highlightBg = false;
    //消息错误指示
    @FaultStatus
    public int faultMessageStatus = -1;
    /**
     * Takes PlayStatus values, 0 for stopped and 1 for playing.
     */
    @PlayStatus
    @SerializedName("playStatus")
    public int playStatus;
    @SerializedName("errorMsg")
    public String errorMsg;
    //消息中提及到的人，页面缓存中的额外字段
    @SerializedName("atUserIds")
    public String atUserIds;
    //是否被后台降权
    public boolean weak;
    //当前消息所属的服务器
    @SerializedName(value = "wdAdminid", alternate = "wdadminid")
    public String wdAdminid;
    @SerializedName("location")
    public MsgLocation msgLocation;

    //for TableView when order by updatetime, if is need to add unread divider
    public boolean showUnReadDivider;

    public SessionMsgEntity() {
    }

    /**
     * Sets only the listed fields; autoId keeps the random value from its initializer, and
     * waitingId, errorMsg, atUserIds and the local flags keep their defaults.
     */
    public SessionMsgEntity(String sessionId, int sessionType, String id, SessionUser from, SessionUser to,
                            int type, boolean iswd, MsgEntity msg, MsgCard msgCard, MsgRefer refer,
                            int status, String time, int sendStatus, @SysType int sysType, MsgLocation msgLocation) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.id = id;
        this.from = from;
        this.to = to;
        this.type = type;
        this.msg = msg;
        this.msgCard = msgCard;
        this.refer = refer;
        this.status = status;
        this.time = time;
        this.sendStatus = sendStatus;
        this.sysType = sysType;
        this.iswd = iswd;
        this.msgLocation = msgLocation;
    }

    /**
     * A message with no sender, a sender with an empty id, or a session type other than 1 or 2
     * counts as a system message whatever sysType says.
     */
    public boolean isSysType() {
        // 没有发送方，或者不是单聊/群聊，都当作系统消息
        if (from == null || TextUtils.isEmpty(from.id) || (sessionType != 1 && sessionType != 2))
            return true;
        // For a group message (sessionType 2) from "u1" with sysType 0 and iswd false, the result
        // is false; with sysType 2 or iswd true it is true, and an unlisted sysType such as 5
        // gives false.
        return sysType == SysType.MEMBER_ADDED || sysType == SysType.MEMBER_REMOVED
                || sysType == SysType.GROUP_RENAMED || sysType == SysType.OTHER || iswd;
    }

    /**
     * Parses both times with the pattern yyyy-MM-dd HH:mm:ss.SSS and compares them newest first; a
     * null argument returns 1.
     */
    @Override
    public int compareTo(SessionMsgEntity another) {
        if (another == null)
            return 1;
        // For this at 10:00 and another at 11:00, d2.compareTo(d1) is positive, so the 11:00
        // message sorts first.
        Date d1 = null;
        if (!TextUtils.isEmpty(time))
            d1 = DateUtil.getDate(time, "yyyy-MM-dd HH:mm:ss.SSS");
        Date d2 = null;
        if (!TextUtils.isEmpty(another.time))
            d2 = DateUtil.getDate(another.time, "yyyy-MM-dd HH:mm:ss.SSS");
        if (d1 == null && d2 == null)// 如果都为空，可以判定相等，返回0
            return 0;
        // A message whose time is empty or parses to null sorts before any dated message.
        if (d1 == null)
            return -1;
        if (d2 == null)
            return 1;
        //降序
        return d2.compareTo(d1);
    }

    /**
     * Matches on a non-empty server id first, then on autoId; two separately created messages with
     * empty ids differ, because each new instance gets its own random autoId.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof SessionMsgEntity) {
            SessionMsgEntity other = (SessionMsgEntity) obj;
            // 1. 如果msg id不为空，则根据msg id相等来判断
            if (!TextUtils.isEmpty(this.id) && this.id.equals(other.id))
                return true;
            // 2. 否则根据自动生成的autoId是否相同来判断
            if (autoId != null && autoId.equals(other.autoId))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // equals matches on either id or autoId, so no field-based hash stays consistent with it;
        // a constant keeps equal messages in the same bucket.
        return 0;
    }


    /**
     * Reads the base class's data first, then every field in the same order writeToParcel writes
     * them; a field added to one method must go to the same position in the other, or later fields
     * read the wrong bytes.
     */
    protected SessionMsgEntity(Parcel in) {
        super(in);
        autoId = in.readString();
        sessionId = in.readString();
        sessionType = in.readInt();
        waitingId = in.readString();
        id = in.readString();
        // Nested objects are read with their own class's loader so that the right Parcelable
        // classes can be found.
        from = in.readParcelable(SessionUser.class.getClassLoader());
        to = in.readParcelable(SessionUser.class.getClassLoader());
        type = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false.
        iswd = in.readByte() != 0;
        sysType = in.readInt();
        msg = in.readParcelable(MsgEntity.class.getClassLoader());
        msgCard = in.readParcelable(MsgCard.class.getClassLoader());
        refer = in.readParcelable(MsgRefer.class.getClassLoader());
        status = in.readInt();
        time = in.readString();
        sendStatus = in.readInt();
        retryCount = in.readInt();
        highlightBg = in.readByte() != 0;
        faultMessageStatus = in.readInt();
        playStatus = in.readInt();
        errorMsg = in.readString();
        atUserIds = in.readString();
        msgLocation = in.readParcelable(MsgLocation.class.getClassLoader());
        wdAdminid = in.readString();
        weak = in.readByte() != 0;
        showUnReadDivider = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(autoId);
        dest.writeString(sessionId);
        dest.writeInt(sessionType);
        dest.writeString(waitingId);
        dest.writeString(id);
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
        dest.writeInt(type);
        dest.writeByte(iswd ? (byte) 1 : (byte) 0);
        dest.writeInt(sysType);
        dest.writeParcelable(msg, flags);
        dest.writeParcelable(msgCard, flags);
        dest.writeParcelable(refer, flags);
        dest.writeInt(status);
        dest.writeString(time);
        dest.writeInt(sendStatus);
        dest.writeInt(retryCount);
        dest.writeByte(highlightBg ? (byte) 1 : (byte) 0);
        dest.writeInt(faultMessageStatus);
        dest.writeInt(playStatus);
        dest.writeString(errorMsg);
        dest.writeString(atUserIds);
        dest.writeParcelable(msgLocation, flags);
        dest.writeString(wdAdminid);
        dest.writeByte(weak ? (byte) 1 : (byte) 0);
        dest.writeByte(showUnReadDivider ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild messages and message arrays from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<SessionMsgEntity> CREATOR = new Parcelable.Creator<SessionMsgEntity>() {
        @Override
        public SessionMsgEntity createFromParcel(Parcel source) {
            return new SessionMsgEntity(source);
        }

        @Override
        public SessionMsgEntity[] newArray(int size) {
            return new SessionMsgEntity[size];
        }
    };

    /**
     * These int holders use SOURCE retention, so they exist only for compile-time checks and are
     * not kept in the class file; FaultStatus.NO_FAULT, -1, is the initial value of
     * faultMessageStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FaultStatus {
        int LOADING_FAULT = 2;
        int NO_FAULT = -1;
        int SHOW_FAULT = 1;
    }

    /**
     * Codes for sysType that isSysType treats as system messages; 0 means an ordinary chat
     * message.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SysType {
        int GROUP_RENAMED = 3;
        int MEMBER_ADDED = 1;
        int MEMBER_REMOVED = 2;
        int OTHER = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayStatus {
        int PLAYING = 1;
        int STOP = 0;
    }

    /**
     * Codes for the type field; CARD messages carry their data in msgCard and LOCATION messages
     * carry theirs in msgLocation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {
        int CARD = 5;
        int FILE = 4;
        int LOCATION = 6;
        int PIC = 2;
        int TEXT = 1;
        int VIDEO = 7;
        int VOICE = 3;
    }

    /**
     * Codes for sendStatus; only SUCCESS is zero, and every in-progress or failed state is
     * negative.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SendStatus {
        int FAIL = -2;
        int SENDING = -1;
        int SUCCESS = 0;
        int WITHDRAWING = -3;
    }
}
