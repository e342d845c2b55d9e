/*
 * Holds a shared place as six strings that Gson maps from the JSON keys. It extends DBFlow's
 * BaseModel and travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the fields in one fixed order: id, title, address, lat, lng, map.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The place a location message shares: title, address, coordinates and a map picture.
 */
public class MsgLocation extends BaseModel implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("address")
    public String address;
    /**
     * Coordinates stay as the text received; nothing here parses or range-checks them.
     */
    @SerializedName("lat")
    public String lat;
    @SerializedName("lng")
    public String lng;
    @SerializedName("map")
    public String map;

    public MsgLocation() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, so a new field has to go in the same
     * place in both methods.
     */
    protected MsgLocation(Parcel in) {
        id = in.readString();
        title = in.readString();
        address = in.readString();
        lat = in.readString();
        lng = in.readString();
        map = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(map);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsgLocation> CREATOR = new Creator<MsgLocation>() {
        @Override
        public MsgLocation createFromParcel(Parcel source) {
            return new MsgLocation(source);
        }

        @Override
        public MsgLocation[] newArray(int size) {
            return new MsgLocation[size];
        }
    };
}
