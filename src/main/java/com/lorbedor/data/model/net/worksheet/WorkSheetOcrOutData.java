/*
 * Carries a reply made of a status code, an error message and a list of WorkSheetOcrBackData,
 * filled by Gson from the JSON keys code, errorMsg and data and passed between Android components
 * as a Parcelable through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetOcrOutData implements Parcelable {
    @SerializedName("code")
    public int code;
    @SerializedName("errorMsg")
    public String errorMsg;
    /**
     * A null list stays null after a parcel round trip, because writeTypedList writes -1 for it
     * and createTypedArrayList returns null on that mark.
     */
    @SerializedName("data")
    public ArrayList<WorkSheetOcrBackData> mOcrBackData;



    public WorkSheetOcrOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.errorMsg);
        dest.writeTypedList(this.mOcrBackData);
    }

    /**
     * Reads must follow writeToParcel order exactly: code first, then errorMsg, then the typed list.
     */
    protected WorkSheetOcrOutData(Parcel in) {
        this.code = in.readInt();
        this.errorMsg = in.readString();
        this.mOcrBackData = in.createTypedArrayList(WorkSheetOcrBackData.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild objects of this class; newArray only
     * sizes an array of nulls.
     */
    public static final Creator<WorkSheetOcrOutData> CREATOR = new Creator<WorkSheetOcrOutData>() {
        @Override
        public WorkSheetOcrOutData createFromParcel(Parcel source) {
            return new WorkSheetOcrOutData(source);
        }

        @Override
        public WorkSheetOcrOutData[] newArray(int size) {
            return new WorkSheetOcrOutData[size];
        }
    };
}
