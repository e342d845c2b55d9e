/*
 * Holds two flags, newTab and reload, read from JSON by Gson and passed through Parcels as one
 * byte each.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomPageComponentConfig implements Parcelable {
    @SerializedName("newTab")
    public boolean newTab;

    @SerializedName("reload")
    public boolean reload;

    public CustomPageComponentConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as byte 1 or 0; readers treat any non-zero byte as true.
        dest.writeByte(this.newTab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reload ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance with the same two reads as the Parcel constructor, so both must
     * follow the write order newTab then reload.
     */
    public void readFromParcel(Parcel source) {
        this.newTab = source.readByte() != 0;
        this.reload = source.readByte() != 0;
    }

    /**
     * Reading reload before newTab would swap the two flags.
     */
    protected CustomPageComponentConfig(Parcel in) {
        this.newTab = in.readByte() != 0;
        this.reload = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CustomPageComponentConfig> CREATOR = new Parcelable.Creator<CustomPageComponentConfig>() {
        @Override
        public CustomPageComponentConfig createFromParcel(Parcel source) {
            return new CustomPageComponentConfig(source);
        }

        @Override
        public CustomPageComponentConfig[] newArray(int size) {
            return new CustomPageComponentConfig[size];
        }
    };
}
