/*
 * Pairs an integer bucket with a string key, filled by Gson from the JSON keys "bucket" and "key",
 * and passes the pair between Android components as a Parcelable.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetSignature implements Parcelable {

    @SerializedName("bucket")
    public int bucket;

    @SerializedName("key")
    public String key;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the string, and the Parcel constructor reads them back in that
        // same order.
        dest.writeInt(this.bucket);
        dest.writeString(this.key);
    }

    public WorkSheetSignature() {
    }

    protected WorkSheetSignature(Parcel in) {
        this.bucket = in.readInt();
        this.key = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetSignature> CREATOR = new Parcelable.Creator<WorkSheetSignature>() {
        @Override
        public WorkSheetSignature createFromParcel(Parcel source) {
            return new WorkSheetSignature(source);
        }

        @Override
        public WorkSheetSignature[] newArray(int size) {
            return new WorkSheetSignature[size];
        }
    };
}
