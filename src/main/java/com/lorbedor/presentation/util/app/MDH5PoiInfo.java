/*
 * Carries a found place's title and address for the location reply and is visible only within this
 * package. Gson writes the fields as title and address, while the parcel stores address before
 * title, an order both readers must keep.
 */
package com.lorbedor.presentation.util.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

class MDH5PoiInfo implements Parcelable {

    @SerializedName("address")
    public String address;
    @SerializedName("title")
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Address goes first, then title; readFromParcel and the Parcel constructor read in this
        // same order.
        dest.writeString(this.address);
        dest.writeString(this.title);
    }

    public void readFromParcel(Parcel source) {
        this.address = source.readString();
        this.title = source.readString();
    }

    public MDH5PoiInfo() {
    }

    protected MDH5PoiInfo(Parcel in) {
        this.address = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<MDH5PoiInfo> CREATOR = new Parcelable.Creator<MDH5PoiInfo>() {
        @Override
        public MDH5PoiInfo createFromParcel(Parcel source) {
            return new MDH5PoiInfo(source);
        }

        @Override
        public MDH5PoiInfo[] newArray(int size) {
            return new MDH5PoiInfo[size];
        }
    };
}
