/*
 * Carries a photo's longitude, latitude, time text and address between Android components as a
 * Parcelable. The two doubles are written before the two strings, and the Parcel constructor reads
 * them back in that same order, so swapping either side would shift every later value.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoExifInfo implements Parcelable {
    public double lon;
    public double lat;
    public String time;
    public String address;

    public PhotoExifInfo() {
    }

    /**
     * Leaves address null, because this form fills only the coordinates and the time.
     */
    public PhotoExifInfo(double lon, double lat, String time) {
        this.lon = lon;
        this.lat = lat;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
        dest.writeString(this.time);
        dest.writeString(this.address);
    }

    protected PhotoExifInfo(Parcel in) {
        this.lon = in.readDouble();
        this.lat = in.readDouble();
        this.time = in.readString();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<PhotoExifInfo> CREATOR = new Parcelable.Creator<PhotoExifInfo>() {
        @Override
        public PhotoExifInfo createFromParcel(Parcel source) {
            return new PhotoExifInfo(source);
        }

        @Override
        public PhotoExifInfo[] newArray(int size) {
            return new PhotoExifInfo[size];
        }
    };
}
