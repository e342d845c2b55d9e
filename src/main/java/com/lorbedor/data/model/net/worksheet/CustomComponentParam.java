/*
 * Pairs a parameter key with a structured CustomComponentParamValue, read from the JSON keys key
 * and value, and passes through a Parcel with the key written first and the nested value after it.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomComponentParam implements Parcelable {

    @SerializedName("key")
    public String mKey;
    @SerializedName("value")
    public CustomComponentParamValue mValue;

    public static final Creator<CustomComponentParam> CREATOR = new Creator<CustomComponentParam>() {
        public CustomComponentParam createFromParcel(Parcel source) {
            return new CustomComponentParam(source);
        }

        public CustomComponentParam[] newArray(int size) {
            return new CustomComponentParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeParcelable(this.mValue, flags);
    }

    public CustomComponentParam() {

    }

    /**
     * Reads in the order writeToParcel wrote: the key string, then the nested value rebuilt with
     * CustomComponentParamValue's class loader.
     */
    protected CustomComponentParam(Parcel in) {
        this.mKey = in.readString();
        this.mValue = in.readParcelable(CustomComponentParamValue.class.getClassLoader());
    }
}
