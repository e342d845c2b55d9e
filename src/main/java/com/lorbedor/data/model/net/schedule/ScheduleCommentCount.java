/*
 * Wraps the single count value from a JSON response, making it Parcelable so it can be passed
 * between Android components.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleCommentCount implements Parcelable{
    @SerializedName("count")
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    public ScheduleCommentCount() {
    }

    protected ScheduleCommentCount(Parcel in) {
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<ScheduleCommentCount> CREATOR = new Parcelable.Creator<ScheduleCommentCount>() {
        @Override
        public ScheduleCommentCount createFromParcel(Parcel source) {
            return new ScheduleCommentCount(source);
        }

        @Override
        public ScheduleCommentCount[] newArray(int size) {
            return new ScheduleCommentCount[size];
        }
    };
}
