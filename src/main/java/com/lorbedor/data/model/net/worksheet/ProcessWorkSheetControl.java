/*
 * Holds a controlId and its string value from JSON and parcels the pair. Either the parcel
 * constructor, which CREATOR uses, or readFromParcel on an existing instance reads them back; both
 * expect controlId before value.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProcessWorkSheetControl implements Parcelable
{
    @SerializedName("controlId")
    public String controlId;
    @SerializedName("value")
    public String value;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.controlId);
        // A null value stays null through the parcel.
        dest.writeString(this.value);
    }

    /**
     * Overwrites both fields of this instance in place instead of creating a new one.
     */
    public void readFromParcel(Parcel source)
    {
        this.controlId = source.readString();
        this.value = source.readString();
    }

    public ProcessWorkSheetControl()
    {
    }

    protected ProcessWorkSheetControl(Parcel in)
    {
        this.controlId = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ProcessWorkSheetControl> CREATOR = new Parcelable.Creator<ProcessWorkSheetControl>()
    {
        @Override
        public ProcessWorkSheetControl createFromParcel(Parcel source)
        {
            return new ProcessWorkSheetControl(source);
        }

        @Override
        public ProcessWorkSheetControl[] newArray(int size)
        {
            return new ProcessWorkSheetControl[size];
        }
    };
}
