/*
 * Holds one option as Gson maps it from JSON and passes it between components as a Parcelable.
 * compareTo orders options by mIndex, so sorting a list puts them in field order. isSelected
 * carries the picker's state. It is parcelled with the rest, so the selection goes with the
 * object.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a worksheet select field as picked: its key, position, text and colour.
 */
public class SelectOptionValue implements Parcelable, Comparable<SelectOptionValue> {

    @SerializedName("key")
    public String mKey;

    @SerializedName("index")
    public int mIndex;

    @SerializedName("value")
    public String mValue;

    @SerializedName("color")
    public String mColor;

    /**
     * Not annotated, so Gson maps it under the key isSelected if present; otherwise it starts
     * false.
     */
    public boolean isSelected;

    public SelectOptionValue() {
    }

    /** Options are shown in their order in the field. */
    @Override
    public int compareTo(SelectOptionValue other) {
        // Example: mIndex 3 against 1 gives 2, so the first sorts after the second; equal indexes
        // give 0 and tie.
        return mIndex - other.mIndex;
    }

    /**
     * Order must match writeToParcel: key, index, value, colour, then isSelected as a byte.
     */
    protected SelectOptionValue(Parcel in) {
        mKey = in.readString();
        mIndex = in.readInt();
        mValue = in.readString();
        mColor = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKey);
        dest.writeInt(mIndex);
        dest.writeString(mValue);
        dest.writeString(mColor);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectOptionValue> CREATOR = new Creator<SelectOptionValue>() {
        @Override
        public SelectOptionValue createFromParcel(Parcel source) {
            return new SelectOptionValue(source);
        }

        @Override
        public SelectOptionValue[] newArray(int size) {
            return new SelectOptionValue[size];
        }
    };
}
