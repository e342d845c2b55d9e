/*
 * Describes one control from JSON: its controlId, an int type and a nested
 * WorkSheetRowAdvanceSetting read from advancedSetting. It parcels them so that it can travel
 * inside DefaultFuncFormulateModel or on its own.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DefaultFuncSheetControl implements Parcelable
{
    @SerializedName("controlId")
    public String controlId;
    /**
     * This is an int, so a missing type key leaves it at 0.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(controlId);
        dest.writeInt(type);
        // The nested setting is written with its class name, so it may be null, and the
        // constructor needs that class's loader to read it back.
        dest.writeParcelable(mWorkSheetRowAdvanceSetting, flags);
    }

    public DefaultFuncSheetControl()
    {
    }

    protected DefaultFuncSheetControl(Parcel in)
    {
        controlId = in.readString();
        type = in.readInt();
        mWorkSheetRowAdvanceSetting = in.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
    }

    public static final Parcelable.Creator<DefaultFuncSheetControl> CREATOR = new Parcelable.Creator<DefaultFuncSheetControl>()
    {
        @Override
        public DefaultFuncSheetControl createFromParcel(Parcel source)
        {
            return new DefaultFuncSheetControl(source);
        }

        @Override
        public DefaultFuncSheetControl[] newArray(int size)
        {
            return new DefaultFuncSheetControl[size];
        }
    };
}
