/*
 * An event participant known only by email address, filled from the JSON key email and passed as a
 * Parcelable. It meets IScheduleUser by returning the email as the display name and null as the
 * avatar. equals also accepts a bare String, so a plain address can be compared directly with a
 * user.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleEmailUser implements Parcelable
        ,IScheduleUser {
    @SerializedName("email")
    public String email;

    public ScheduleEmailUser() {
    }

    @Override
    public String getName() {
        return email;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ScheduleEmailUser){
            return this.email.equals(((ScheduleEmailUser)obj).email);
        } else if(obj instanceof String){
            return this.email.equals(obj);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
    }

    protected ScheduleEmailUser(Parcel in) {
        this.email = in.readString();
    }

    public static final Parcelable.Creator<ScheduleEmailUser> CREATOR = new Parcelable.Creator<ScheduleEmailUser>() {
        @Override
        public ScheduleEmailUser createFromParcel(Parcel source) {
            return new ScheduleEmailUser(source);
        }

        @Override
        public ScheduleEmailUser[] newArray(int size) {
            return new ScheduleEmailUser[size];
        }
    };
}
