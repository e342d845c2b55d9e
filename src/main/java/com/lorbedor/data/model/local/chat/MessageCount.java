/*
 * Parcelable pair of counters, normal and weak, with no SerializedName keys.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageCount implements Parcelable {
    /**
     * Both counters start at 0 from the no-argument constructor.
     */
    public int mNormalCount;
    public int mWeakCount;

    public MessageCount() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Normal is written before weak and read back in that order; swapping either side swaps
        // the two values.
        dest.writeInt(this.mNormalCount);
        dest.writeInt(this.mWeakCount);
    }

    protected MessageCount(Parcel in) {
        this.mNormalCount = in.readInt();
        this.mWeakCount = in.readInt();
    }

    public static final Parcelable.Creator<MessageCount> CREATOR = new Parcelable.Creator<MessageCount>() {
        @Override
        public MessageCount createFromParcel(Parcel source) {
            return new MessageCount(source);
        }

        @Override
        public MessageCount[] newArray(int size) {
            return new MessageCount[size];
        }
    };
}
