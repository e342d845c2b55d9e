/*
 * Carries a Gson-mapped pair of strings, read from JSON keys "pid" and "ts", and copies them into
 * and out of an Android Parcel so the message can be passed between components.
 */
package com.lorbedor.data.model.net.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactChangeSocketMessage implements Parcelable {
    @SerializedName("pid")
    public String mCompanyId;

    @SerializedName("ts")
    public String mTimeStamp;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCompanyId);
        dest.writeString(this.mTimeStamp);
    }

    public ContactChangeSocketMessage() {
    }

    /**
     * Reads in the same order writeToParcel writes, company id then timestamp; swapping either
     * side would put each value into the other field.
     */
    protected ContactChangeSocketMessage(Parcel in) {
        this.mCompanyId = in.readString();
        this.mTimeStamp = in.readString();
    }

    public static final Parcelable.Creator<ContactChangeSocketMessage> CREATOR = new Parcelable.Creator<ContactChangeSocketMessage>() {
        @Override
        public ContactChangeSocketMessage createFromParcel(Parcel source) {
            return new ContactChangeSocketMessage(source);
        }

        @Override
        public ContactChangeSocketMessage[] newArray(int size) {
            return new ContactChangeSocketMessage[size];
        }
    };
}
