/*
 * Holds the options picked for one custom field, as Gson maps them from JSON. It is passed between
 * components as a Parcelable. toString builds the quoted key and value that the filter's JSON map
 * uses.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The options picked for one custom field of a task filter. toString gives its entry of the filter's JSON map: "controlId":"key1,key2".
 */
public class SelectCustomOptions implements Parcelable {

    @SerializedName("controlId")
    public String controlId;

    @SerializedName("selectedOptionsId")
    public String selectedOptionsId;

    public SelectCustomOptions() {
    }

    @Override
    public String toString() {
        // Example: controlId "c1" and selectedOptionsId "k1,k2" give "c1":"k1,k2" with the quotes.
        // A null field becomes the text null, since Java string concatenation does that.
        return "\"" + controlId + "\":\"" + selectedOptionsId + "\"";
    }

    /**
     * Reads controlId then selectedOptionsId, the order writeToParcel uses.
     */
    protected SelectCustomOptions(Parcel in) {
        controlId = in.readString();
        selectedOptionsId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(controlId);
        dest.writeString(selectedOptionsId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectCustomOptions> CREATOR = new Creator<SelectCustomOptions>() {
        @Override
        public SelectCustomOptions createFromParcel(Parcel source) {
            return new SelectCustomOptions(source);
        }

        @Override
        public SelectCustomOptions[] newArray(int size) {
            return new SelectCustomOptions[size];
        }
    };
}
