/*
 * Holds the value returned for a location request: the place found and its longitude and latitude
 * as text. Gson names the fields poi, lon and lat in the JSON that becomes the reply's value. The
 * Parcelable methods write and read them in that same order, with poi first.
 */
package com.lorbedor.presentation.util.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MDH5LocationValueResponse implements Parcelable {

    @SerializedName("poi")
    public MDH5PoiInfo poi;
    @SerializedName("lon")
    public String lon;
    @SerializedName("lat")
    public String lat;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match readFromParcel and the Parcel constructor, or fields load into the
        // wrong slots.
        dest.writeParcelable(this.poi, flags);
        dest.writeString(this.lon);
        dest.writeString(this.lat);
    }

    public void readFromParcel(Parcel source) {
        // Fills this existing instance in place, in the same order as writeToParcel.
        this.poi = source.readParcelable(MDH5PoiInfo.class.getClassLoader());
        this.lon = source.readString();
        this.lat = source.readString();
    }

    public MDH5LocationValueResponse() {
    }

    protected MDH5LocationValueResponse(Parcel in) {
        this.poi = in.readParcelable(MDH5PoiInfo.class.getClassLoader());
        this.lon = in.readString();
        this.lat = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor for Android's parcel machinery.
     */
    public static final Parcelable.Creator<MDH5LocationValueResponse> CREATOR = new Parcelable.Creator<MDH5LocationValueResponse>() {
        @Override
        public MDH5LocationValueResponse createFromParcel(Parcel source) {
            return new MDH5LocationValueResponse(source);
        }

        @Override
        public MDH5LocationValueResponse[] newArray(int size) {
            return new MDH5LocationValueResponse[size];
        }
    };
}
