/*
 * Describes one invited account: its id, full name, avatar and whether it is already a member.
 * Gson fills the fields from JSON, and they pass through a Parcel in a fixed order.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InvitationRecord implements Parcelable {
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("avatar")
    public String avatar;
    /**
     * isMember is a boxed Boolean, so a key missing from the JSON stays null instead of becoming
     * false.
     */
    @SerializedName("is_member")
    public Boolean isMember;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.fullName);
        dest.writeString(this.avatar);
        // writeValue tags the value with its type and accepts null, so all three states (true,
        // false, null) survive the round trip.
        dest.writeValue(this.isMember);
    }

    public InvitationRecord() {
    }

    protected InvitationRecord(Parcel in) {
        this.accountId = in.readString();
        this.fullName = in.readString();
        this.avatar = in.readString();
        // readValue returns Object, hence the cast, and it yields null when null was written.
        this.isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<InvitationRecord> CREATOR = new Parcelable.Creator<InvitationRecord>() {
        @Override
        public InvitationRecord createFromParcel(Parcel source) {
            return new InvitationRecord(source);
        }

        @Override
        public InvitationRecord[] newArray(int size) {
            return new InvitationRecord[size];
        }
    };
}
