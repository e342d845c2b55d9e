/*
 * Pairs a navigation group key with its count, both kept as strings from JSON. It is parceled in
 * the order key, count.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetNavGroupCount implements Parcelable {

    public static final Creator<WorkSheetNavGroupCount> CREATOR = new Creator<WorkSheetNavGroupCount>() {
        @Override
        public WorkSheetNavGroupCount createFromParcel(Parcel source) {
            return new WorkSheetNavGroupCount(source);
        }

        @Override
        public WorkSheetNavGroupCount[] newArray(int size) {
            return new WorkSheetNavGroupCount[size];
        }
    };
    @SerializedName("key")
    public String mKey;
    /**
     * The count stays a String as received from JSON, so callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("count")
    public String mCount;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeString(this.mCount);
    }

    public WorkSheetNavGroupCount() {
    }

    /**
     * Reads the key and then the count, matching the order used by writeToParcel.
     */
    protected WorkSheetNavGroupCount(Parcel in) {
        this.mKey = in.readString();
        this.mCount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
