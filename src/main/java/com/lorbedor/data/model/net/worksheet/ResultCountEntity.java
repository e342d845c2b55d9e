/*
 * Carries a single success count from the JSON key successCount and parcels it as one int.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultCountEntity implements Parcelable
{
    /**
     * This stays 0 when the JSON lacks successCount, so 0 can mean either that none succeeded or
     * that no value was sent.
     */
    @SerializedName("successCount")
    public int mSuccessCount;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.mSuccessCount);
    }

    public ResultCountEntity()
    {
    }

    protected ResultCountEntity(Parcel in)
    {
        // This is the only value in the parcel, read with readInt to match writeInt.
        this.mSuccessCount = in.readInt();
    }

    public static final Parcelable.Creator<ResultCountEntity> CREATOR = new Parcelable.Creator<ResultCountEntity>()
    {
        @Override
        public ResultCountEntity createFromParcel(Parcel source)
        {
            return new ResultCountEntity(source);
        }

        @Override
        public ResultCountEntity[] newArray(int size)
        {
            return new ResultCountEntity[size];
        }
    };
}
