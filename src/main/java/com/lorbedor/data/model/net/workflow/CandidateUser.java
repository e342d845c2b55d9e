/*
 * Represents a workflow candidate whose countersign list holds further CandidateUser objects, so
 * the type nests within itself both in JSON and in a Parcel. Gson fills it from camelCase keys,
 * while writeToParcel and the Parcel constructor use an order that differs from field declaration
 * and must stay identical to each other.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 候选人信息
 */
public class CandidateUser implements Parcelable {
    @SerializedName("accountId")
    public String mAccountId;
    @SerializedName("avatar")
    public String mAvatar;
    @SerializedName("countersign")
    public boolean mCountersign;
    @SerializedName("countersignType")
    public int mCountersignType;
    /**
     * Holds nested candidates of the same type; writeList writes each one through its own
     * writeToParcel, so parceling recurses to every depth.
     */
    @SerializedName("countersignUserList")
    public ArrayList<CandidateUser> mCountersignUserList;
    @SerializedName("entityId")
    public String mEntityId;
    @SerializedName("entityType")
    public int mEntityType;
    @SerializedName("fullName")
    public String mFullName;
    @SerializedName("roleId")
    public String mRoleId;
    @SerializedName("sort")
    public int mSort;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccountId);
        dest.writeInt(this.mEntityType);
        dest.writeString(this.mEntityId);
        dest.writeString(this.mRoleId);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.mCountersign ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mCountersignType);
        dest.writeList(this.mCountersignUserList);
        dest.writeString(this.mFullName);
        dest.writeString(this.mAvatar);
        dest.writeInt(this.mSort);
    }

    public CandidateUser() {
    }

    protected CandidateUser(Parcel in) {
        this.mAccountId = in.readString();
        this.mEntityType = in.readInt();
        this.mEntityId = in.readString();
        this.mRoleId = in.readString();
        this.mCountersign = in.readByte() != 0;
        this.mCountersignType = in.readInt();
        // The list is created before readList fills it, so the field is non-null after
        // unparceling; CandidateUser's class loader resolves the nested elements.
        mCountersignUserList = new ArrayList<>();
        in.readList(mCountersignUserList, CandidateUser.class.getClassLoader());
        this.mFullName = in.readString();
        this.mAvatar = in.readString();
        this.mSort = in.readInt();
    }

    public static final Parcelable.Creator<CandidateUser> CREATOR = new Parcelable.Creator<CandidateUser>() {
        @Override
        public CandidateUser createFromParcel(Parcel source) {
            return new CandidateUser(source);
        }

        @Override
        public CandidateUser[] newArray(int size) {
            return new CandidateUser[size];
        }
    };
}
