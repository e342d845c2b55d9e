/*
 * Holds one page of ApkInfo results from a JSON response, where the list arrives under the key
 * source, along with the page index, page size and total count. The parcel holds the list first
 * and the three ints after it, and both directions must keep that order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApkOutData implements Parcelable {
    public ApkOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mApkInfos);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.size);
        dest.writeInt(this.totalCount);
    }

    protected ApkOutData(Parcel in) {
        this.mApkInfos = in.createTypedArrayList(ApkInfo.CREATOR);
        this.pageIndex = in.readInt();
        this.size = in.readInt();
        this.totalCount = in.readInt();
    }

    public static final Creator<ApkOutData> CREATOR = new Creator<ApkOutData>() {
        @Override
        public ApkOutData createFromParcel(Parcel source) {
            return new ApkOutData(source);
        }

        @Override
        public ApkOutData[] newArray(int size) {
            return new ApkOutData[size];
        }
    };

    /**
     * Filled from the JSON key source; it is null if the response has no such key.
     */
    @SerializedName("source")
    public ArrayList<ApkInfo> mApkInfos;

    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("size")
    public int size;

    @SerializedName("totalCount")
    public int totalCount;
}
