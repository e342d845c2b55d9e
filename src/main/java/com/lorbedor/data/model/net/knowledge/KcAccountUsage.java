/*
 * Pairs a usage amount with a limit, both as longs. The class extends the DBFlow BaseModel and
 * passes both values through a Parcel, usage first and then limit.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class KcAccountUsage extends BaseModel implements Parcelable {
    public long usage;
    public long limit;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.usage);
        dest.writeLong(this.limit);
    }

    public KcAccountUsage() {
    }

    /**
     * Reads usage before limit, matching writeToParcel. Swapping the order on only one side would
     * swap the two values.
     */
    protected KcAccountUsage(Parcel in) {
        this.usage = in.readLong();
        this.limit = in.readLong();
    }

    public static final Parcelable.Creator<KcAccountUsage> CREATOR = new Parcelable.Creator<KcAccountUsage>() {
        @Override
        public KcAccountUsage createFromParcel(Parcel source) {
            return new KcAccountUsage(source);
        }

        @Override
        public KcAccountUsage[] newArray(int size) {
            return new KcAccountUsage[size];
        }
    };
}
