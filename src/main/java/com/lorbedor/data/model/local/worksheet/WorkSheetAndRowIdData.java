/*
 * Identifies a worksheet row by its worksheet, row and view ids plus an int flow node type, read
 * from JSON by Gson and passed as a Parcelable. writeToParcel, readFromParcel and the Parcel
 * constructor share one order: the three strings, then the int.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetAndRowIdData implements Parcelable {
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("viewId")
    public String viewId;
    /**
     * Stays 0 when the JSON has no flowNodeType key.
     */
    @SerializedName("flowNodeType")
    public int mFlowNodeType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.worksheetId);
        dest.writeString(this.rowId);
        dest.writeString(this.viewId);
        dest.writeInt(mFlowNodeType);
    }

    /**
     * Refills an existing instance instead of creating one. Keep it in step with the Parcel
     * constructor, which reads the same four values.
     */
    public void readFromParcel(Parcel source) {
        this.worksheetId = source.readString();
        this.rowId = source.readString();
        this.viewId = source.readString();
        this.mFlowNodeType = source.readInt();
    }

    public WorkSheetAndRowIdData() {
    }

    protected WorkSheetAndRowIdData(Parcel in) {
        this.worksheetId = in.readString();
        this.rowId = in.readString();
        this.viewId = in.readString();
        this.mFlowNodeType = in.readInt();
    }

    public static final Parcelable.Creator<WorkSheetAndRowIdData> CREATOR = new Parcelable.Creator<WorkSheetAndRowIdData>() {
        @Override
        public WorkSheetAndRowIdData createFromParcel(Parcel source) {
            return new WorkSheetAndRowIdData(source);
        }

        @Override
        public WorkSheetAndRowIdData[] newArray(int size) {
            return new WorkSheetAndRowIdData[size];
        }
    };
}
