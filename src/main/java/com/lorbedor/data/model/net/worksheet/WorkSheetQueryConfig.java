/*
 * Pairs a cid with a subCid, filled by Gson from JSON keys of the same names and moved through a
 * Parcel as two strings in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetQueryConfig implements Parcelable {
    @SerializedName("cid")
    public String cid;
    @SerializedName("subCid")
    public String subCid;

    public WorkSheetQueryConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cid);
        dest.writeString(this.subCid);
    }

    /**
     * Reads cid and then subCid. Both are strings, so swapping the two reads would exchange the
     * values with no error.
     */
    protected WorkSheetQueryConfig(Parcel in) {
        this.cid = in.readString();
        this.subCid = in.readString();
    }

    public static final Creator<WorkSheetQueryConfig> CREATOR = new Creator<WorkSheetQueryConfig>() {
        @Override
        public WorkSheetQueryConfig createFromParcel(Parcel source) {
            return new WorkSheetQueryConfig(source);
        }

        @Override
        public WorkSheetQueryConfig[] newArray(int size) {
            return new WorkSheetQueryConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
