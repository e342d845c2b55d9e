/*
 * Holds two task counters from the server and copies them to and from a Parcel as two ints in a
 * fixed order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TwoTypeTaskCount implements Parcelable {
    @SerializedName("overNotStarted")
    public int overNotStarted;
    @SerializedName("expiredUnfinished")
    public int expiredUnfinished;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.overNotStarted);
        dest.writeInt(this.expiredUnfinished);
    }

    public TwoTypeTaskCount() {
    }

    /**
     * The reading order must match writeToParcel, with overNotStarted first and then
     * expiredUnfinished; swapping either side silently exchanges the two counts, because both are
     * plain ints.
     */
    protected TwoTypeTaskCount(Parcel in) {
        this.overNotStarted = in.readInt();
        this.expiredUnfinished = in.readInt();
    }

    public static final Parcelable.Creator<TwoTypeTaskCount> CREATOR = new Parcelable.Creator<TwoTypeTaskCount>() {
        @Override
        public TwoTypeTaskCount createFromParcel(Parcel source) {
            return new TwoTypeTaskCount(source);
        }

        @Override
        public TwoTypeTaskCount[] newArray(int size) {
            return new TwoTypeTaskCount[size];
        }
    };
}
