/*
 * Holds an external member's id, name and avatar read from JSON, serves name and avatar through
 * IScheduleUser, and carries all three through a Parcel in the order id, name, avatar.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A calendar member from outside the app (invited through a third-party account): removed by its id.
 */
public class ScheduleThirdUser implements Parcelable, IScheduleUser {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;

    public ScheduleThirdUser() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    protected ScheduleThirdUser(Parcel in) {
        // All three fields are strings, so reading them in a different order than writeToParcel
        // would raise no error but would mix up the values.
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<ScheduleThirdUser> CREATOR = new Creator<ScheduleThirdUser>() {
        @Override
        public ScheduleThirdUser createFromParcel(Parcel source) {
            return new ScheduleThirdUser(source);
        }

        @Override
        public ScheduleThirdUser[] newArray(int size) {
            return new ScheduleThirdUser[size];
        }
    };
}
