/*
 * Wraps a CustomPageShareEntity, read from the appEntityShare key, together with a boolean flag,
 * and parcels both. writeToParcel puts the nested entity first and the flag as one byte after it;
 * the constructor and readFromParcel read the same two items in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EditCustomPageShareEntity implements Parcelable
{
    @SerializedName("appEntityShare")
    public CustomPageShareEntity mCustomPageShareEntity;
    @SerializedName("flag")
    public boolean flag;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(this.mCustomPageShareEntity, flags);
        // The flag is stored as the byte 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source)
    {
        // The nested entity may be null, because writeParcelable records a null and readParcelable
        // returns it.
        this.mCustomPageShareEntity = source.readParcelable(CustomPageShareEntity.class.getClassLoader());
        this.flag = source.readByte() != 0;
    }

    public EditCustomPageShareEntity()
    {
    }

    protected EditCustomPageShareEntity(Parcel in)
    {
        this.mCustomPageShareEntity = in.readParcelable(CustomPageShareEntity.class.getClassLoader());
        this.flag = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EditCustomPageShareEntity> CREATOR = new Parcelable.Creator<EditCustomPageShareEntity>()
    {
        @Override
        public EditCustomPageShareEntity createFromParcel(Parcel source)
        {
            return new EditCustomPageShareEntity(source);
        }

        @Override
        public EditCustomPageShareEntity[] newArray(int size)
        {
            return new EditCustomPageShareEntity[size];
        }
    };
}
