/*
 * Holds three strings that Gson reads from the JSON keys cid, rcid and staticValue, and carries
 * them between Android components as a Parcelable. The parcel constructor reads the strings back
 * in the same order that writeToParcel writes them.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DefSource implements Parcelable
{
    @SerializedName("cid")
    public String cid;
    @SerializedName("rcid")
    public String rcid;
    @SerializedName("staticValue")
    public String staticValue;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order cid, rcid, staticValue is the parcel layout, and the constructor must read the
        // strings in this order; a null string is kept as null.
        dest.writeString(cid);
        dest.writeString(rcid);
        dest.writeString(staticValue);
    }

    public DefSource()
    {
    }

    protected DefSource(Parcel in)
    {
        cid = in.readString();
        rcid = in.readString();
        staticValue = in.readString();
    }

    public static final Creator<DefSource> CREATOR = new Creator<DefSource>()
    {
        @Override
        public DefSource createFromParcel(Parcel source)
        {
            return new DefSource(source);
        }

        @Override
        public DefSource[] newArray(int size)
        {
            return new DefSource[size];
        }
    };
}
