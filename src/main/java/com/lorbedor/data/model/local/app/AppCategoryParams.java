/*
 * Parcelable holder for a URL and an access token, read by Gson under the same keys. Every Parcel
 * method uses the order getUrl then access_token.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppCategoryParams implements Parcelable {

    @SerializedName("getUrl")
    public String getUrl;
    @SerializedName("access_token")
    public String access_token;

    public AppCategoryParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getUrl);
        dest.writeString(this.access_token);
    }

    /**
     * Refills an existing instance in place, while CREATOR builds a new one. It must read in the
     * same order that writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.getUrl = source.readString();
        this.access_token = source.readString();
    }

    protected AppCategoryParams(Parcel in) {
        this.getUrl = in.readString();
        this.access_token = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppCategoryParams> CREATOR = new Creator<AppCategoryParams>() {
        @Override
        public AppCategoryParams createFromParcel(Parcel source) {
            return new AppCategoryParams(source);
        }

        @Override
        public AppCategoryParams[] newArray(int size) {
            return new AppCategoryParams[size];
        }
    };
}
