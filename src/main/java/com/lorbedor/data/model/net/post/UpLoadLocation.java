/*
 * Holds a named place with its coordinates, filled by Gson from JSON and passed between Android
 * components as a Parcel whose layout is name, address, longitude, latitude.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A place attached to a post or comment: its name, address and coordinates.
 */
public class UpLoadLocation implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("latitude")
    public double latitude;

    public UpLoadLocation() {
    }

    protected UpLoadLocation(Parcel in) {
        name = in.readString();
        address = in.readString();
        // Longitude is read before latitude to match writeToParcel; since both are doubles,
        // swapping the order would raise no error but would silently exchange the coordinates.
        longitude = in.readDouble();
        latitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild locations and arrays of them from a Parcel.
     */
    public static final Creator<UpLoadLocation> CREATOR = new Creator<UpLoadLocation>() {
        @Override
        public UpLoadLocation createFromParcel(Parcel source) {
            return new UpLoadLocation(source);
        }

        @Override
        public UpLoadLocation[] newArray(int size) {
            return new UpLoadLocation[size];
        }
    };
}
