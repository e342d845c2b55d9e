/*
 * Maps the JSON keys type, name, cid and subId onto control fields, and parcels them as one int
 * followed by three strings. The parcel constructor reads them in that order, so the int must stay
 * first.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OCRControlMap implements Parcelable
{
    /**
     * This is an int, so a missing type key in the JSON leaves it at 0.
     */
    @SerializedName("type")
    public int mControlType;
    @SerializedName("name")
    public String mControlName;
    @SerializedName("cid")
    public String mControlId;
    /**
     * If subId is absent from the JSON it stays null, and the parcel keeps the null.
     */
    @SerializedName("subId")
    public String mSubId;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.mControlType);
        dest.writeString(this.mControlName);
        dest.writeString(this.mControlId);
        dest.writeString(this.mSubId);
    }

    public OCRControlMap()
    {
    }

    protected OCRControlMap(Parcel in)
    {
        this.mControlType = in.readInt();
        this.mControlName = in.readString();
        this.mControlId = in.readString();
        this.mSubId = in.readString();
    }

    public static final Parcelable.Creator<OCRControlMap> CREATOR = new Parcelable.Creator<OCRControlMap>()
    {
        @Override
        public OCRControlMap createFromParcel(Parcel source)
        {
            return new OCRControlMap(source);
        }

        @Override
        public OCRControlMap[] newArray(int size)
        {
            return new OCRControlMap[size];
        }
    };
}
