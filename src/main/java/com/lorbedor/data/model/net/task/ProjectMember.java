/*
 * Extends Contact with is_admin and member_type so a contact can appear in a project's member
 * list. Gson fills all fields from JSON. Parcelling first writes the Contact part through
 * super.writeToParcel, then the two extra fields. The Parcel constructor reads them back in that
 * same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * A member of a project: the contact, whether they administer it, and their kind of membership.
 */
public class ProjectMember extends Contact {

    @SerializedName("is_admin")
    public boolean is_admin;
    @SerializedName("member_type")
    public int member_type;

    public ProjectMember() {
    }

    /** The contact as a member of a project. */
    public ProjectMember(Contact contact) {
        // Copies only these ten Contact fields. Other Contact fields keep what the no-arg
        // constructor leaves, and is_admin and member_type start as false and 0.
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
        // The Contact part goes first because super(in) reads it first on the other side.
        super.writeToParcel(dest, flags);
        dest.writeByte(is_admin ? (byte) 1 : (byte) 0);
        dest.writeInt(member_type);
    }

    protected ProjectMember(Parcel in) {
        super(in);
        // These two reads must stay after super(in) and in the order writeToParcel writes them.
        is_admin = in.readByte() != 0;
        member_type = in.readInt();
    }

    /**
     * This CREATOR rebuilds a ProjectMember, so lists read with it keep is_admin and member_type.
     */
    public static final Creator<ProjectMember> CREATOR = new Creator<ProjectMember>() {
        @Override
        public ProjectMember createFromParcel(Parcel source) {
            return new ProjectMember(source);
        }

        @Override
        public ProjectMember[] newArray(int size) {
            return new ProjectMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
