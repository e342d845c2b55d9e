/*
 * Pairs a color string with a selection flag and makes the pair Parcelable so a chosen color can
 * move between components.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

public class AppColor implements Parcelable {
    public String color;
    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        // The flag travels as a single byte, 1 for true. The Parcel constructor reads any nonzero
        // byte back as true, so both sides must keep this field order.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public AppColor() {
    }

    protected AppColor(Parcel in) {
        this.color = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<AppColor> CREATOR = new Creator<AppColor>() {
        @Override
        public AppColor createFromParcel(Parcel source) {
            return new AppColor(source);
        }

        @Override
        public AppColor[] newArray(int size) {
            return new AppColor[size];
        }
    };
}
