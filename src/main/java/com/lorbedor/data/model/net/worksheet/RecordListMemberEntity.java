/*
 * Holds an account id, a full name, an avatar and a status for a member, parsed by Gson and
 * parceled as three strings followed by the int status.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecordListMemberEntity implements Parcelable
{
    /**
     * Gson accepts either accountId or account_id when reading and writes accountId; if both keys
     * appear, the one processed last wins.
     */
    @SerializedName(value = "accountId", alternate = "account_id")
    public String mAccountId;
    /**
     * In the same way, Gson accepts fullname or full_name when reading and uses fullname on
     * output.
     */
    @SerializedName(value = "fullname", alternate = "full_name")
    public String mFullname;
    @SerializedName("avatar")
    public String mAvatar;
    @SerializedName("status")
    public int mStatus;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.mAccountId);
        dest.writeString(this.mFullname);
        dest.writeString(this.mAvatar);
        dest.writeInt(this.mStatus);
    }

    public RecordListMemberEntity()
    {
    }

    protected RecordListMemberEntity(Parcel in)
    {
        this.mAccountId = in.readString();
        this.mFullname = in.readString();
        this.mAvatar = in.readString();
        // The status is read last because it was written last; mStatus is 0 if the JSON had no
        // status.
        this.mStatus = in.readInt();
    }

    public static final Parcelable.Creator<RecordListMemberEntity> CREATOR = new Parcelable.Creator<RecordListMemberEntity>()
    {
        @Override
        public RecordListMemberEntity createFromParcel(Parcel source)
        {
            return new RecordListMemberEntity(source);
        }

        @Override
        public RecordListMemberEntity[] newArray(int size)
        {
            return new RecordListMemberEntity[size];
        }
    };
}
