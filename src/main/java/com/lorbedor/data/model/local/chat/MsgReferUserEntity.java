/*
 * Holds a user's account id, full name and avatar with Gson JSON keys and Parcelable support.
 * writeToParcel and the Parcel constructor handle the three strings in the same order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class MsgReferUserEntity extends BaseModel implements Parcelable {
    /**
     * Starts as a random UUID so that a new instance has an id before any data is assigned.
     */
    @SerializedName("account_id")
    public String accountId = UUID.randomUUID().toString();
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("avatar")
    public String avatar;

    public MsgReferUserEntity() {
    }

    /**
     * Field order must match writeToParcel: accountId, then fullName, then avatar.
     */
    protected MsgReferUserEntity(Parcel in) {
        this.accountId = in.readString();
        this.fullName = in.readString();
        this.avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.fullName);
        dest.writeString(this.avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MsgReferUserEntity> CREATOR = new Parcelable.Creator<MsgReferUserEntity>() {
        @Override
        public MsgReferUserEntity createFromParcel(Parcel source) {
            return new MsgReferUserEntity(source);
        }

        @Override
        public MsgReferUserEntity[] newArray(int size) {
            return new MsgReferUserEntity[size];
        }
    };
}
