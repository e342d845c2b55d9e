/*
 * Describes a navigation grouping for a worksheet view, read by Gson through the controlId, isAsc,
 * viewId and filterType keys and passed between Android components as a Parcelable. writeToParcel
 * fixes the field order, and the Parcel constructor and readFromParcel both read that same order
 * back.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetViewNavGroup implements Parcelable {
    // 字段id
    @SerializedName("controlId")
    public String controlId;

    @SerializedName("isAsc")
    public boolean isAsc;

    @SerializedName("viewId")
    public String viewId;

    @SerializedName("filterType")
    public int filterType;

    public WorkSheetViewNavGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        // isAsc goes out as byte 1 or 0, and the readers turn any nonzero byte back into true.
        dest.writeByte(this.isAsc ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewId);
        dest.writeInt(this.filterType);
    }

    /**
     * Refills this existing instance rather than making a new one, reading the same four values in
     * the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.controlId = source.readString();
        this.isAsc = source.readByte() != 0;
        this.viewId = source.readString();
        this.filterType = source.readInt();
    }

    protected WorkSheetViewNavGroup(Parcel in) {
        this.controlId = in.readString();
        this.isAsc = in.readByte() != 0;
        this.viewId = in.readString();
        this.filterType = in.readInt();
    }

    public static final Creator<WorkSheetViewNavGroup> CREATOR = new Creator<WorkSheetViewNavGroup>() {
        @Override
        public WorkSheetViewNavGroup createFromParcel(Parcel source) {
            return new WorkSheetViewNavGroup(source);
        }

        @Override
        public WorkSheetViewNavGroup[] newArray(int size) {
            return new WorkSheetViewNavGroup[size];
        }
    };
}
