/*
 * Extends Contact with a folder permission level and a membership status, so a contact can be
 * listed and sorted as a folder member. A member built from a Contact starts as a plain member
 * (permission 3) in the APPLYING state. In a Parcel, the two ints follow the fields Contact
 * writes, and compareTo orders members by permission, owner first.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FolderMember extends Contact {

    // 1 = owner, 2 = admin, 3 = member
    public int permission;
    public int member_status;

    /**
     * Copies the Contact fields one at a time, so a field added to Contact must also be copied
     * here or it will be lost. It then defaults the member to permission 3 and APPLYING.
     */
    public FolderMember(Contact contact) {
        this.contactId = contact.contactId;
        this.companyId = contact.companyId;
        this.fullName = contact.fullName;
        this.enFullName = contact.enFullName;
        this.mobilePhone = contact.mobilePhone;
        this.email = contact.email;
        this.avatar = contact.avatar;
        this.companyName = contact.companyName;
        this.profession = contact.profession;
        this.status = contact.status;
        this.friendStatus = contact.friendStatus;
        this.message = contact.message;
        this.createTime = contact.createTime;
        this.isSelected = contact.isSelected;
        this.permission = 3;
        this.member_status = RootMemberStatus.APPLYING;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first, and the Parcel constructor calls super(in) before
        // reading, so the two extra ints come back from the end in the same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.permission);
        dest.writeInt(this.member_status);
    }

    protected FolderMember(Parcel in) {
        super(in);
        this.permission = in.readInt();
        this.member_status = in.readInt();
    }

    public static final Parcelable.Creator<FolderMember> CREATOR = new Parcelable.Creator<FolderMember>() {
        @Override
        public FolderMember createFromParcel(Parcel source) {
            return new FolderMember(source);
        }

        @Override
        public FolderMember[] newArray(int size) {
            return new FolderMember[size];
        }
    };

    public boolean isAdmin() {
        return this.permission == 2;
    }

    public boolean isOwner() {
        return this.permission == 1;
    }

    public boolean waitingForApply() {
        return member_status == RootMemberStatus.APPLYING;
    }

    /**
     * Subtracting permissions puts lower numbers first. For example, an owner (1) against a member
     * (3) gives -2, so the owner sorts ahead. Against any other Contact this returns -1, so this
     * member sorts before it.
     */
    @Override
    public int compareTo(Contact another) {
        if (another instanceof FolderMember) {
            return this.permission - ((FolderMember) another).permission;
        }
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RootMemberStatus {
        int NORMAL = 1;
        int APPLYING = 2;
    }

}
