/*
 * Holds a query setting's own id and its sourceId, filled by Gson from JSON and parceled for
 * passing between components. The two strings are written id first, then sourceId, and the Parcel
 * constructor reads them back in that same order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The query settings of a worksheet field that fills itself from another sheet; sourceId names that sheet.
 */
public class WorkSheetControlQueryConfig implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("sourceId")
    public String sourceId;

    public WorkSheetControlQueryConfig() {
    }

    protected WorkSheetControlQueryConfig(Parcel in) {
        id = in.readString();
        // sourceId has the same type as id, so an order mismatch with writeToParcel would silently
        // exchange the two ids rather than fail.
        sourceId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sourceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetControlQueryConfig> CREATOR = new Creator<WorkSheetControlQueryConfig>() {
        @Override
        public WorkSheetControlQueryConfig createFromParcel(Parcel source) {
            return new WorkSheetControlQueryConfig(source);
        }

        @Override
        public WorkSheetControlQueryConfig[] newArray(int size) {
            return new WorkSheetControlQueryConfig[size];
        }
    };
}
