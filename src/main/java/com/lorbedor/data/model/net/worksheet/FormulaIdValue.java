/*
 * Holds a pair of strings, an id and a value, read by Gson from the id and value keys, and parcels
 * them as two strings that the parcel constructor reads back id first.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FormulaIdValue implements Parcelable
{
    @SerializedName("id")
    public String mId;
    @SerializedName("value")
    public String mValue;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.mId);
        // Either string may be null, because writeString records a null and readString returns it.
        dest.writeString(this.mValue);
    }

    public FormulaIdValue()
    {
    }

    protected FormulaIdValue(Parcel in)
    {
        this.mId = in.readString();
        this.mValue = in.readString();
    }

    public static final Creator<FormulaIdValue> CREATOR = new Creator<FormulaIdValue>()
    {
        @Override
        public FormulaIdValue createFromParcel(Parcel source)
        {
            return new FormulaIdValue(source);
        }

        @Override
        public FormulaIdValue[] newArray(int size)
        {
            return new FormulaIdValue[size];
        }
    };
}
