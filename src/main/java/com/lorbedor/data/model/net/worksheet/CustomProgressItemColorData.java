/*
 * Holds progress color settings: a type code, one color string and a list of
 * CustomProgressItemKeyValue entries, filled from JSON and parceled in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomProgressItemColorData implements Parcelable {

    @SerializedName("type")
    public int type;
    @SerializedName("color")
    public String color;
    @SerializedName("colors")
    public ArrayList<CustomProgressItemKeyValue> colors = new ArrayList<>();

    public CustomProgressItemColorData() {
    }

    public static final Creator<CustomProgressItemColorData> CREATOR = new Creator<CustomProgressItemColorData>() {
        public CustomProgressItemColorData createFromParcel(Parcel source) {
            return new CustomProgressItemColorData(source);
        }

        public CustomProgressItemColorData[] newArray(int size) {
            return new CustomProgressItemColorData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.color);
        dest.writeTypedList(this.colors);
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.color = source.readString();
        this.colors = source.createTypedArrayList(CustomProgressItemKeyValue.CREATOR);
    }

    protected CustomProgressItemColorData(Parcel in) {
        this.type = in.readInt();
        this.color = in.readString();
        this.colors = in.createTypedArrayList(CustomProgressItemKeyValue.CREATOR);
    }
}
