/*
 * Extends the contact model with task-membership data: a member type code, an apply status code,
 * the inviter's id and name, and a selection flag. Gson reads these fields by their wire names,
 * and Android Parcel carries them. The Parcel constructor must read the fields in the exact order
 * that writeToParcel writes them, after the parent's block. The nested annotations list the int
 * codes meant for member_type and apply_type.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TaskMember extends Contact implements Parcelable {
    @SerializedName("member_type")
    public int member_type;
    @SerializedName("apply_type")
    public int apply_type;
    @SerializedName("inviter_id")
    public String inviter_id;
    @SerializedName("inviter_name")
    public String inviter_name;
    public boolean mIsSelected;

    public TaskMember() {
    }

    /**
     * Copies the contact's fields one by one. The task fields are not set here, so they keep their
     * defaults: member_type 0 (MemberType.Member), apply_type 0 (NO_APPLY), null inviter fields
     * and mIsSelected false.
     */
    public TaskMember(Contact contact) {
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
        friendStatus = contact.friendStatus;
        message = contact.message;
        createTime = contact.createTime;
        isSelected = contact.isSelected;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its block first. The Parcel constructor calls super(in) first for the
        // same reason, which keeps both sides aligned.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.member_type);
        dest.writeInt(this.apply_type);
        dest.writeString(this.inviter_id);
        dest.writeString(this.inviter_name);
        // The flag is sent as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected TaskMember(Parcel in) {
        super(in);
        this.member_type = in.readInt();
        this.apply_type = in.readInt();
        this.inviter_id = in.readString();
        this.inviter_name = in.readString();
        mIsSelected = in.readByte() != 0;
    }

    public static final Creator<TaskMember> CREATOR = new Creator<TaskMember>() {
        @Override
        public TaskMember createFromParcel(Parcel source) {
            return new TaskMember(source);
        }

        @Override
        public TaskMember[] newArray(int size) {
            return new TaskMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These are source-only constants, so nothing at runtime checks that member_type holds one of
     * them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberType {
        int Member = 0;
        int Releaser = 1;
        int Observer = 2;
        int NoMember = 3;

        int Invited = 4;
        int Pending = 5;
        int Denied = 6;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplyType {
        int NO_APPLY = 0;
        int APPLYING = 1;
        int APPLY_REJECTED = 2;
    }
}
