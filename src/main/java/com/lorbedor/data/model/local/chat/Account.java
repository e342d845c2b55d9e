/*
 * Carries an account's id and name as a Parcelable: writeToParcel writes the two strings and the
 * Parcel constructor reads them back in the same order, while CREATOR is what Android calls to
 * rebuild an instance from a Parcel.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account shown on the chat debug screen.
 */
public class Account implements Parcelable {

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("name")
    public String name;

    public Account() {
    }

    protected Account(Parcel in) {
        // Reads must follow writeToParcel's order, accountId then name, because a Parcel holds
        // only values and no field names.
        accountId = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
