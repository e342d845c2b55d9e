/*
 * Pairs a timestamp string with a list of local Contact records from the accounts key, and parcels
 * both in that order.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class ContactStamp implements Parcelable {
    /**
     * Kept as the raw string received under timestamp.
     */
    @SerializedName("timestamp")
    public String timestamp;
    /**
     * Stays null if accounts is missing; a null list survives parcelling as null.
     */
    @SerializedName("accounts")
    public List<Contact> contacts;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.contacts);
    }

    public ContactStamp() {
    }

    protected ContactStamp(Parcel in) {
        this.timestamp = in.readString();
        // Uses Contact.CREATOR, so each element is rebuilt as a Contact in list order.
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<ContactStamp> CREATOR = new Parcelable.Creator<ContactStamp>() {
        @Override
        public ContactStamp createFromParcel(Parcel source) {
            return new ContactStamp(source);
        }

        @Override
        public ContactStamp[] newArray(int size) {
            return new ContactStamp[size];
        }
    };
}
