/*
 * Extends Contact with a membership id and confirmStatus, and serves fullName and avatar through
 * IScheduleUser. Its Parcel layout is the Contact part written by super.writeToParcel, then id,
 * then confirmStatus; the Parcel constructor reads them back in that order.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * A member of a calendar event: the contact and whether they confirmed (0 undecided, 1 accepted,
 * other values declined).
 */
public class ScheduleUser extends Contact implements IScheduleUser {

    @SerializedName("id")
    public String id;
    @SerializedName("confirm_status")
    public int confirmStatus;

    public ScheduleUser() {
    }

    /** The contact as a member of an event, its choice not yet made. */
    public ScheduleUser(Contact contact) {
        // Copies the listed Contact fields one by one; id and confirmStatus keep their defaults,
        // null and 0, and any Contact field not listed stays at its default.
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
    public String getName() {
        return fullName;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeInt(confirmStatus);
    }

    protected ScheduleUser(Parcel in) {
        // super(in) consumes the Contact part first, so the reads below start exactly where the
        // subclass data was written.
        super(in);
        id = in.readString();
        confirmStatus = in.readInt();
    }

    /**
     * Android looks up CREATOR on the class being unparcelled, so this one yields a ScheduleUser
     * with its two extra fields.
     */
    public static final Creator<ScheduleUser> CREATOR = new Creator<ScheduleUser>() {
        @Override
        public ScheduleUser createFromParcel(Parcel source) {
            return new ScheduleUser(source);
        }

        @Override
        public ScheduleUser[] newArray(int size) {
            return new ScheduleUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
