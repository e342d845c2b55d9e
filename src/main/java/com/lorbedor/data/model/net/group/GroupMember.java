/*
 * Extends Contact with three group fields, filled either by Gson from JSON or from an existing
 * Contact. When parcelled, Contact's fields go first through the super calls and the three group
 * fields follow, so the writing and reading sides must keep that order.
 */
package com.lorbedor.data.model.net.group;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * A member of a chat group: the contact, their role (1 the owner, 2 an administrator), their state
 * in the group (2 asking to join) and whether they created it.
 */
public class GroupMember extends Contact {

    @SerializedName("groupUserRole")
    public int groupUserRole;
    @SerializedName("groupMemberStatus")
    public int groupMemberStatus;
    @SerializedName("isCreateUser")
    public boolean isCreateUser;

    public GroupMember() {
    }

    /** The contact as a member of a group. */
    public GroupMember(Contact contact) {
        // Copies ten Contact fields. groupUserRole and groupMemberStatus stay 0 and isCreateUser
        // false, so a member built this way is neither owner nor administrator until they are set.
        contactId = contact.contactId;
        companyId = contact.companyId;
        fullName = contact.fullName;
        enFullName = contact.enFullName;
        mobilePhone = contact.mobilePhone;
        email = contact.email;
        avatar = contact.avatar;
        companyName = contact.companyName;
        profession = contact.profession;
        status = contact.status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Contact's part must be written first, because the Parcel constructor reads it first
        // through super(in).
        super.writeToParcel(dest, flags);
        dest.writeInt(groupUserRole);
        dest.writeInt(groupMemberStatus);
        // One byte, 1 or 0, matching the readByte() != 0 read in the Parcel constructor.
        dest.writeByte(isCreateUser ? (byte) 1 : (byte) 0);
    }

    protected GroupMember(Parcel in) {
        super(in);
        groupUserRole = in.readInt();
        groupMemberStatus = in.readInt();
        isCreateUser = in.readByte() != 0;
    }

    /**
     * GroupDetail rebuilds its member list through this CREATOR, so each entry comes back as a
     * GroupMember with its three group fields.
     */
    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel source) {
            return new GroupMember(source);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
