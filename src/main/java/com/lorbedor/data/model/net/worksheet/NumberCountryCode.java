/*
 * Holds a country entry parsed by Gson, where the dialCode key fills mCountryCode, name fills
 * mCountryName and iso2 fills mIso2. It parcels the three strings in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NumberCountryCode implements Parcelable
{
    @SerializedName("dialCode")
    public String mCountryCode;
    @SerializedName("name")
    public String mCountryName;
    @SerializedName("iso2")
    public String mIso2;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The parcel constructor reads these three strings back in the same order, and a null in
        // any of them is kept.
        dest.writeString(this.mCountryCode);
        dest.writeString(this.mCountryName);
        dest.writeString(this.mIso2);
    }

    public NumberCountryCode()
    {
    }

    protected NumberCountryCode(Parcel in)
    {
        this.mCountryCode = in.readString();
        this.mCountryName = in.readString();
        this.mIso2 = in.readString();
    }

    public static final Parcelable.Creator<NumberCountryCode> CREATOR = new Parcelable.Creator<NumberCountryCode>()
    {
        @Override
        public NumberCountryCode createFromParcel(Parcel source)
        {
            return new NumberCountryCode(source);
        }

        @Override
        public NumberCountryCode[] newArray(int size)
        {
            return new NumberCountryCode[size];
        }
    };
}
