/*
 * Wraps a single invitation link string taken from the JSON key link and passes it through a
 * Parcel. It also declares two groups of int constants, one for invitation targets and one for
 * link channels.
 */
package com.lorbedor.data.model.net.invitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InvitationLInk implements Parcelable {
    @SerializedName("link")
    public String link;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Source-retained marker whose constants are the distinct values 0 through 6. Nothing in this
     * class reads them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InviteType {
        int FRIEND = 0;
        int GROUP  = 1;
        int TASK   = 2;
        int KNOWLEDGE = 3;
        int NETWORK = 4;
        int SCHEDULE = 5;
        int PROJECT = 6;

    }

    /**
     * Channel values start at 1, so an int field left at its default of 0 matches none of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LinkType {
        int WEIXIN      = 1;
        int QQ          = 2;
        int LINK        = 3;
        int QRCODE      = 4;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.link);
    }

    public InvitationLInk() {
    }

    /**
     * Reads the one string written by writeToParcel, and a null link comes back as null.
     */
    protected InvitationLInk(Parcel in) {
        this.link = in.readString();
    }

    public static final Parcelable.Creator<InvitationLInk> CREATOR = new Parcelable.Creator<InvitationLInk>() {
        @Override
        public InvitationLInk createFromParcel(Parcel source) {
            return new InvitationLInk(source);
        }

        @Override
        public InvitationLInk[] newArray(int size) {
            return new InvitationLInk[size];
        }
    };
}
