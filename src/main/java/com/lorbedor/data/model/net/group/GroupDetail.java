/*
 * Carries a chat group's profile, switches and member list, filled by Gson from JSON and passed
 * between screens as a Parcelable. The Parcel constructor and writeToParcel handle the sixteen
 * fields in one shared order. Booleans travel as single bytes, and members as a typed list rebuilt
 * with GroupMember.CREATOR. Any new field has to be added at the same position in both methods.
 */
package com.lorbedor.data.model.net.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A chat group: its profile, settings, whether I am in it and its members.
 */
public class GroupDetail implements Parcelable {

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("groupName")
    public String groupName;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("about")
    public String about;

    @SerializedName("projectId")
    public String projectId;

    @SerializedName("companyName")
    public String companyName;

    /**
     * An int from the JSON, 0 when absent; no values are interpreted here.
     */
    @SerializedName("groupStatus")
    public int groupStatus;

    @SerializedName("inGroup")
    public boolean inGroup;

    /** My standing in the group: 1 a member who may change its settings. */
    @SerializedName("inGroupAuth")
    public int inGroupAuth;

    /**
     * The server's count, taken as sent; nothing here derives it from mMembers.
     */
    @SerializedName("userCount")
    public int userCount;

    @SerializedName("isPost")
    public boolean isPost;

    @SerializedName("isPushNotice")
    public boolean isPushNotice;

    @SerializedName("isApproval")
    public boolean isApproval;

    @SerializedName("isForbidInvite")
    public boolean isForbidInvite;

    @SerializedName("isForbidSpeak")
    public boolean isForbidSpeak;

    /**
     * The JSON key is groupUsers. Each entry is parsed as a GroupMember, so role and status come
     * with the contact fields.
     */
    @SerializedName("groupUsers")
    public ArrayList<GroupMember> mMembers;

    public GroupDetail() {
    }

    protected GroupDetail(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        avatar = in.readString();
        about = in.readString();
        projectId = in.readString();
        companyName = in.readString();
        groupStatus = in.readInt();
        // A boolean is read back as true for any nonzero byte; writeToParcel writes 1 or 0.
        inGroup = in.readByte() != 0;
        inGroupAuth = in.readInt();
        userCount = in.readInt();
        isPost = in.readByte() != 0;
        isPushNotice = in.readByte() != 0;
        isApproval = in.readByte() != 0;
        isForbidInvite = in.readByte() != 0;
        isForbidSpeak = in.readByte() != 0;
        // A null member list written below comes back null rather than empty.
        mMembers = in.createTypedArrayList(GroupMember.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(avatar);
        dest.writeString(about);
        dest.writeString(projectId);
        dest.writeString(companyName);
        dest.writeInt(groupStatus);
        // Booleans go in as one byte each, 1 for true and 0 for false, matching the readByte() !=
        // 0 reads above.
        dest.writeByte((byte) (inGroup ? 1 : 0));
        dest.writeInt(inGroupAuth);
        dest.writeInt(userCount);
        dest.writeByte((byte) (isPost ? 1 : 0));
        dest.writeByte((byte) (isPushNotice ? 1 : 0));
        dest.writeByte((byte) (isApproval ? 1 : 0));
        dest.writeByte((byte) (isForbidInvite ? 1 : 0));
        dest.writeByte((byte) (isForbidSpeak ? 1 : 0));
        dest.writeTypedList(mMembers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupDetail> CREATOR = new Creator<GroupDetail>() {
        @Override
        public GroupDetail createFromParcel(Parcel source) {
            return new GroupDetail(source);
        }

        @Override
        public GroupDetail[] newArray(int size) {
            return new GroupDetail[size];
        }
    };
}
