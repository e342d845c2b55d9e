/*
 * Holds the tokens of a sign-in, filled by Gson and stored with DBFlow through BaseModel. It is
 * passed between screens as a Parcelable. isNull lets the caller treat an answer without an access
 * token as no sign-in. The Parcel methods copy six fields in one shared order, and state is not
 * among them.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The sign-in's tokens, kept as the single row id 1 of the AuthEntity table.
 */
public class AuthEntity extends BaseModel implements Parcelable, IsNull {

    /**
     * alternate accepts either key from the JSON. When both appear, Gson keeps the last one it
     * reads.
     */
    @SerializedName(value = "account_id", alternate = {"accountId"})
    public String curUserId;
    /**
     * Every instance starts with id 1, so each one refers to the same stored row.
     */
    public int id = 1;
    @SerializedName("access_token")
    public String access_token;
    @SerializedName("expires_in")
    public String expires_in;
    @SerializedName("refresh_token")
    public String refresh_token;
    @SerializedName(value = "session_id", alternate = {"sessionId", "sessionID"})
    public String sessionID;
    /** The second step's state of a sign-in refused with 10004 (two-factor); not stored. */
    @SerializedName("state")
    public String state;

    public AuthEntity() {
    }

    /** An answer without a token is no sign-in (it is read from the envelope instead). */
    @Override
    public boolean isNull() {
        // True for both a null and an empty token.
        return TextUtils.isEmpty(access_token);
    }

    protected AuthEntity(Parcel in) {
        curUserId = in.readString();
        id = in.readInt();
        access_token = in.readString();
        expires_in = in.readString();
        refresh_token = in.readString();
        // state is neither read nor written, so it is null after a round trip through a Parcel.
        sessionID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(curUserId);
        dest.writeInt(id);
        dest.writeString(access_token);
        dest.writeString(expires_in);
        dest.writeString(refresh_token);
        dest.writeString(sessionID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthEntity> CREATOR = new Creator<AuthEntity>() {
        @Override
        public AuthEntity createFromParcel(Parcel source) {
            return new AuthEntity(source);
        }

        @Override
        public AuthEntity[] newArray(int size) {
            return new AuthEntity[size];
        }
    };
}
