/*
 * Pairs one DefaultFuncSheetControl with a list of ControlDefaultFuncValue entries that Gson fills
 * from the control and formData keys, and parcels both. writeToParcel writes the nested control
 * first and then the list; the parcel constructor reads them back in that order, using the
 * control's class loader and the entries' CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DefaultFuncFormulateModel implements Parcelable
{
    @SerializedName("control")
    public DefaultFuncSheetControl control;
    @SerializedName("formData")
    public ArrayList<ControlDefaultFuncValue> formData;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(control, flags);
        // The list is written with its size first; a null list is written so that
        // createTypedArrayList returns null rather than an empty list.
        dest.writeTypedList(formData);
    }

    public DefaultFuncFormulateModel()
    {
    }

    protected DefaultFuncFormulateModel(Parcel in)
    {
        control = in.readParcelable(DefaultFuncSheetControl.class.getClassLoader());
        formData = in.createTypedArrayList(ControlDefaultFuncValue.CREATOR);
    }

    public static final Parcelable.Creator<DefaultFuncFormulateModel> CREATOR = new Parcelable.Creator<DefaultFuncFormulateModel>()
    {
        @Override
        public DefaultFuncFormulateModel createFromParcel(Parcel source)
        {
            return new DefaultFuncFormulateModel(source);
        }

        @Override
        public DefaultFuncFormulateModel[] newArray(int size)
        {
            return new DefaultFuncFormulateModel[size];
        }
    };
}
