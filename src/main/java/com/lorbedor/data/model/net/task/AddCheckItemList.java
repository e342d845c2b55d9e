/*
 * Holds a response with an overflow flag and a list of CheckItemList entries, filled by Gson from
 * the "overflow" and "items" keys and passed between Android components as a Parcelable. The flag
 * byte is written before the typed list, and the Parcel constructor reads them back in that same
 * order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddCheckItemList implements Parcelable {

    @SerializedName("overflow")
    public boolean overflow;
    @SerializedName("items")
    public ArrayList<CheckItemList> items;

    public AddCheckItemList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.overflow ? (byte) 1 : (byte) 0);
        // writeTypedList stores a count and then each entry through CheckItemList.writeToParcel,
        // and createTypedArrayList below rebuilds them with CheckItemList.CREATOR.
        dest.writeTypedList(this.items);
    }

    protected AddCheckItemList(Parcel in) {
        this.overflow = in.readByte() != 0;
        this.items = in.createTypedArrayList(CheckItemList.CREATOR);
    }

    public static final Creator<AddCheckItemList> CREATOR = new Creator<AddCheckItemList>() {
        @Override
        public AddCheckItemList createFromParcel(Parcel source) {
            return new AddCheckItemList(source);
        }

        @Override
        public AddCheckItemList[] newArray(int size) {
            return new AddCheckItemList[size];
        }
    };
}
