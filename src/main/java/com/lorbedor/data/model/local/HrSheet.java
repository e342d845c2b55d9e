/*
 * A Parcelable record of an icon, a title and a count. writeToParcel and the Parcel constructor
 * keep the same order: icon, title, then newCount.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class HrSheet implements Parcelable {

    public String icon;
    public String title;
    /**
     * Stored as a primitive int, so it is 0 on an object from the no-argument constructor and can
     * never be null.
     */
    public int newCount;

    public HrSheet() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeInt(this.newCount);
    }

    protected HrSheet(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.newCount = in.readInt();
    }

    public static final Parcelable.Creator<HrSheet> CREATOR = new Parcelable.Creator<HrSheet>() {
        @Override
        public HrSheet createFromParcel(Parcel source) {
            return new HrSheet(source);
        }

        @Override
        public HrSheet[] newArray(int size) {
            return new HrSheet[size];
        }
    };
}
