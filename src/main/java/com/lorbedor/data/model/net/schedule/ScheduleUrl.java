/*
 * Carries one subscription URL string from JSON and makes it Parcelable so it can move between
 * Android components.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleUrl implements Parcelable {
    @SerializedName("subscription_url")
    public String subscriptionUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subscriptionUrl);
    }

    public ScheduleUrl() {
    }

    /**
     * Reads back the single string writeToParcel wrote.
     */
    protected ScheduleUrl(Parcel in) {
        this.subscriptionUrl = in.readString();
    }

    /**
     * Android calls this creator to rebuild a ScheduleUrl from a Parcel.
     */
    public static final Parcelable.Creator<ScheduleUrl> CREATOR = new Parcelable.Creator<ScheduleUrl>() {
        @Override
        public ScheduleUrl createFromParcel(Parcel source) {
            return new ScheduleUrl(source);
        }

        @Override
        public ScheduleUrl[] newArray(int size) {
            return new ScheduleUrl[size];
        }
    };
}
