/*
 * Holds an access token plus a cookie key and value parsed by Gson, and can be written to and read
 * from a Parcel.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YouzanTokenEntity implements Parcelable {
    @SerializedName("access_token")
    public String mAccessToken;
    @SerializedName("cookie_key")
    public String mCookieKey;
    @SerializedName("cookie_value")
    public String mCookieValue;

    public YouzanTokenEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings in declaration order; the Parcel constructor reads them in the same
     * order, so reordering one side swaps the values on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAccessToken);
        dest.writeString(this.mCookieKey);
        dest.writeString(this.mCookieValue);
    }

    protected YouzanTokenEntity(Parcel in) {
        this.mAccessToken = in.readString();
        this.mCookieKey = in.readString();
        this.mCookieValue = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay public
     * static final.
     */
    public static final Parcelable.Creator<YouzanTokenEntity> CREATOR = new Parcelable.Creator<YouzanTokenEntity>() {
        @Override
        public YouzanTokenEntity createFromParcel(Parcel source) {
            return new YouzanTokenEntity(source);
        }

        @Override
        public YouzanTokenEntity[] newArray(int size) {
            return new YouzanTokenEntity[size];
        }
    };
}
