/*
 * Pairs a cid string with a staticValue string for Gson parsing and Parcel transport. Both Parcel
 * readers expect cid first and staticValue second.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ComponentButtonProcessInputValue implements Parcelable {

    @SerializedName("cid")
    public String cid;
    @SerializedName("staticValue")
    public String staticValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cid);
        dest.writeString(this.staticValue);
    }

    /**
     * Overwrites both fields of an existing instance, in the order writeToParcel used.
     */
    public void readFromParcel(Parcel source) {
        this.cid = source.readString();
        this.staticValue = source.readString();
    }

    /**
     * Empty constructor; both strings stay null until Gson or a caller sets them.
     */
    public ComponentButtonProcessInputValue() {
    }

    /**
     * Used through CREATOR; reads cid, then staticValue.
     */
    protected ComponentButtonProcessInputValue(Parcel in) {
        this.cid = in.readString();
        this.staticValue = in.readString();
    }

    public static final Parcelable.Creator<ComponentButtonProcessInputValue> CREATOR = new Parcelable.Creator<ComponentButtonProcessInputValue>() {
        @Override
        public ComponentButtonProcessInputValue createFromParcel(Parcel source) {
            return new ComponentButtonProcessInputValue(source);
        }

        @Override
        public ComponentButtonProcessInputValue[] newArray(int size) {
            return new ComponentButtonProcessInputValue[size];
        }
    };
}
