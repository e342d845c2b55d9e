/*
 * Carries a response that pairs an overflow flag with one CheckDetailList. Gson fills it through
 * the SerializedName keys, and it passes between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order: the flag as one byte, then
 * the nested checklist.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddCheckDetailList implements Parcelable {

    @SerializedName("overflow")
    public boolean overflow;
    @SerializedName("checklist")
    public CheckDetailList checklist;

    public AddCheckDetailList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a byte, 1 for true and 0 for false, and reading treats any
        // nonzero byte as true.
        dest.writeByte(this.overflow ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.checklist, flags);
    }

    protected AddCheckDetailList(Parcel in) {
        this.overflow = in.readByte() != 0;
        this.checklist = in.readParcelable(CheckDetailList.class.getClassLoader());
    }

    public static final Creator<AddCheckDetailList> CREATOR = new Creator<AddCheckDetailList>() {
        @Override
        public AddCheckDetailList createFromParcel(Parcel source) {
            return new AddCheckDetailList(source);
        }

        @Override
        public AddCheckDetailList[] newArray(int size) {
            return new AddCheckDetailList[size];
        }
    };
}
