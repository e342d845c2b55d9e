/*
 * Carries a single token string between Android components as a Parcel.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The chat connection's token shown on the chat debug screen.
 */
public class TokenInfo implements Parcelable {

    @SerializedName("token")
    public String token;

    public TokenInfo() {
    }

    protected TokenInfo(Parcel in) {
        // Reads the one string writeToParcel writes; a null token round-trips as null.
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        // Zero, as the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<TokenInfo> CREATOR = new Creator<TokenInfo>() {
        @Override
        public TokenInfo createFromParcel(Parcel source) {
            return new TokenInfo(source);
        }

        @Override
        public TokenInfo[] newArray(int size) {
            return new TokenInfo[size];
        }
    };
}
