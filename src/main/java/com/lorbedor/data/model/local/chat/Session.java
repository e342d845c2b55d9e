package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.R;
import com.lorbedor.data.model.net.chat.SessionGroupEntity;
import com.lorbedor.data.model.net.chat.SessionProjectEntity;
import com.lorbedor.data.model.local.base.BaseDbModel;

/**
 * One row of the message list: a chat with a person (type 1), a group (type 2) or one of the
 * system inboxes (type 3 and up), with its last message, unread count and draft. Each signed-in
 * user has their own rows (curUserId).
 */
public class Session extends BaseDbModel implements Parcelable, Comparable<Session> {

    /** The built-in chat in which a user sends files to their own devices. */
    public static final String FILE_TRANSFER_ID = "file-transfer";

    @SerializedName("id")
    public String id;
    //1=单聊，2=群聊，其余为系统消息
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("msg")
    public SessionInnerMsgEntity msg;
    @SerializedName("count")
    public int count;
    @SerializedName("ispost")
    public boolean ispost;
    @SerializedName("ispush")
    public boolean ispush;
    public String draft;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("weak_num")
    public int weakNum;
    public String at_idlist_string;
    public String synchronizeTime;
    public int synchronizeStatus;
    @SerializedName("top")
    public SessionMsgTopEntity topTime;
    @SerializedName("group")
    public SessionGroupEntity group;
    @SerializedName("atmsg")
    public SessionInnerMsgEntity atMsg;
    @SerializedName("project")
    public SessionProjectEntity project;

    public Session() {
    }

    /** The id a system inbox is known by is its type when the server gives none. */
    public String getId() {
        return TextUtils.isEmpty(id) ? String.valueOf(type) : id;
    }

    public boolean isSysType() {
        return type != 1 && type != 2;
    }

    public boolean isFileTransfer() {
        return type == 1 && FILE_TRANSFER_ID.equals(id);
    }

    /**
     * The name of a system inbox by its type (the numbers the pushes use for the same inboxes):
     * 3 posts, 4 system, 10 tasks, 11 calendar, 12 knowledge, 13 and 14 approvals, 16 worksheets,
     * 17 workflows.
     */
    public static int getSystemTextResIdByType(int type) {
        switch (type) {
            case 3:
                return R.string.session_type_post;
            case 10:
                return R.string.session_type_task;
            case 11:
                return R.string.session_type_schedule;
            case 12:
                return R.string.session_type_knowledge;
            case 13:
            case 14:
                return R.string.session_type_approval;
            case 16:
                return R.string.session_type_worksheet;
            case 17:
                return R.string.session_type_workflow;
            default:
                return R.string.session_type_system;
        }
    }

    /** The chat list's order: chats pinned to the top first, then the latest message first. */
    @Override
    public int compareTo(Session other) {
        boolean top = topTime != null && topTime.isTop;
        boolean otherTop = other.topTime != null && other.topTime.isTop;
        if (top != otherTop) {
            return top ? -1 : 1;
        }
        String time = time();
        String otherTime = other.time();
        if (time == null) {
            return otherTime == null ? 0 : 1;
        }
        return otherTime == null ? -1 : otherTime.compareTo(time);
    }

    /** The time of the last message, or when the chat began. */
    private String time() {
        return msg != null && !TextUtils.isEmpty(msg.time) ? msg.time : createTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Session)) return false;
        return TextUtils.equals(id, ((Session) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    protected Session(Parcel in) {
        super(in);
        id = in.readString();
        type = in.readInt();
        name = in.readString();
        avatar = in.readString();
        msg = in.readParcelable(SessionInnerMsgEntity.class.getClassLoader());
        count = in.readInt();
        ispost = in.readByte() != 0;
        ispush = in.readByte() != 0;
        draft = in.readString();
        createTime = in.readString();
        weakNum = in.readInt();
        at_idlist_string = in.readString();
        synchronizeTime = in.readString();
        synchronizeStatus = in.readInt();
        topTime = in.readParcelable(SessionMsgTopEntity.class.getClassLoader());
        group = in.readParcelable(SessionGroupEntity.class.getClassLoader());
        atMsg = in.readParcelable(SessionInnerMsgEntity.class.getClassLoader());
        project = in.readParcelable(SessionProjectEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeParcelable(msg, flags);
        dest.writeInt(count);
        dest.writeByte((byte) (ispost ? 1 : 0));
        dest.writeByte((byte) (ispush ? 1 : 0));
        dest.writeString(draft);
        dest.writeString(createTime);
        dest.writeInt(weakNum);
        dest.writeString(at_idlist_string);
        dest.writeString(synchronizeTime);
        dest.writeInt(synchronizeStatus);
        dest.writeParcelable(topTime, flags);
        dest.writeParcelable(group, flags);
        dest.writeParcelable(atMsg, flags);
        dest.writeParcelable(project, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel source) {
            return new Session(source);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };
}
