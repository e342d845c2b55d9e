/*
 * Carries one invitation between Android components: Gson fills the fields from JSON keys, and the
 * object travels as a Parcelable. writeToParcel and the Parcel constructor must handle the fields
 * in the same order. The three dates travel as epoch milliseconds, with -1 standing for null.
 * hashCode and equals both rest on a non-empty token, so copies sharing a token match in
 * hash-based collections. An entity without a token only ever matches itself.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.Date;

/**
 * Any field added here must be written in writeToParcel and read in the Parcel constructor at the
 * same position, or every later value shifts.
 */
public class InvitationEntity implements Parcelable {
    @SerializedName("source_id")
    public String sourceId;
    @SerializedName("from_type")
    public int fromType;
    @SerializedName("token")
    public String token;
    @SerializedName("invite_link")
    public String inviteLink;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("create_account")
    public Contact createAccount;
    @SerializedName("link_type")
    public int linkType;
    @SerializedName("dead_time")
    public Date deadTime;
    @SerializedName("create_time")
    public Date createTime;
    @SerializedName("update_time")
    public Date updateTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceId);
        dest.writeInt(this.fromType);
        dest.writeString(this.token);
        dest.writeString(this.inviteLink);
        dest.writeString(this.projectId);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeInt(this.linkType);
        // A null date is written as -1 and the reader turns -1 back into null. A Date whose time
        // is exactly -1 ms therefore also comes back as null.
        dest.writeLong(this.deadTime != null ? this.deadTime.getTime() : -1);
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeLong(this.updateTime != null ? this.updateTime.getTime() : -1);
    }

    public InvitationEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The three longs after
     * linkType are deadTime, createTime and updateTime, in that order.
     */
    protected InvitationEntity(Parcel in) {
        this.sourceId = in.readString();
        this.fromType = in.readInt();
        this.token = in.readString();
        this.inviteLink = in.readString();
        this.projectId = in.readString();
        // The Contact class loader lets the Parcel find the class of the nested account, and a
        // null account is read back as null.
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.linkType = in.readInt();
        long tmpDeadTime = in.readLong();
        // For example, 1700000000000 becomes a Date at that instant, while -1 becomes null.
        this.deadTime = tmpDeadTime == -1 ? null : new Date(tmpDeadTime);
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        long tmpUpdateTime = in.readLong();
        this.updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
    }

    @Override
    public int hashCode() {
        // When the token is non-empty, the hash follows it, so entities that equals treats as
        // equal land in the same bucket. With a null or empty token the identity hash is used,
        // which fits equals only accepting the same instance.
        if (!TextUtils.isEmpty(this.token)) {
            return this.token.hashCode();
        }
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality needs a non-empty token on both sides, so two distinct tokenless entities are
        // never equal; an instance is always equal to itself.
        if (this == obj) {
            return true;
        }
        if (obj instanceof InvitationEntity && !TextUtils.isEmpty(this.token)) {
            InvitationEntity entity = (InvitationEntity) obj;
            if (!TextUtils.isEmpty(entity.token)) {
                return this.token.equals(entity.token);
            }
        }
        return false;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. It hands the Parcel
     * to the protected constructor.
     */
    public static final Parcelable.Creator<InvitationEntity> CREATOR = new Parcelable.Creator<InvitationEntity>() {
        @Override
        public InvitationEntity createFromParcel(Parcel source) {
            return new InvitationEntity(source);
        }

        @Override
        public InvitationEntity[] newArray(int size) {
            return new InvitationEntity[size];
        }
    };
}
