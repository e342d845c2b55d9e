/*
 * Holds a session id and a state string, filled from JSON under the same key names and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, sessionId then state, because the parcel stores bare values without names.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginTwoFactor implements Parcelable {
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("state")
    public String state;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
        dest.writeString(this.state);
    }

    public LoginTwoFactor() {
    }

    protected LoginTwoFactor(Parcel in) {
        this.sessionId = in.readString();
        this.state = in.readString();
    }

    public static final Parcelable.Creator<LoginTwoFactor> CREATOR = new Parcelable.Creator<LoginTwoFactor>() {
        @Override
        public LoginTwoFactor createFromParcel(Parcel source) {
            return new LoginTwoFactor(source);
        }

        @Override
        public LoginTwoFactor[] newArray(int size) {
            return new LoginTwoFactor[size];
        }
    };
}
