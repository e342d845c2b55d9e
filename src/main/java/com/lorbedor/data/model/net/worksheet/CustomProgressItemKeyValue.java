/*
 * Holds one key and value pair that Gson reads from worksheet JSON and that can be parceled.
 * writeToParcel writes the key and then the value, and the Parcel constructor reads them in that
 * order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One stage of a worksheet progress or stage field: its key and its shown value.
 */
public class CustomProgressItemKeyValue implements Parcelable {

    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;

    public CustomProgressItemKeyValue() {
    }

    protected CustomProgressItemKeyValue(Parcel in) {
        // Both fields are strings, so reading them in swapped order would not fail but would
        // silently exchange key and value.
        key = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomProgressItemKeyValue> CREATOR = new Creator<CustomProgressItemKeyValue>() {
        @Override
        public CustomProgressItemKeyValue createFromParcel(Parcel source) {
            return new CustomProgressItemKeyValue(source);
        }

        @Override
        public CustomProgressItemKeyValue[] newArray(int size) {
            return new CustomProgressItemKeyValue[size];
        }
    };
}
