/*
 * Groups the worksheets of one project, with the project id and a name, as parsed by Gson from
 * JSON and passed between Android components as a Parcelable. writeToParcel writes the two strings
 * and then the worksheet list. The protected constructor reads them back in that order and hands
 * each list element to WorkSheet.CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetData implements Parcelable {

    @SerializedName("projectId")
    public String projectId;
    @SerializedName("name")
    public String name;
    @SerializedName("worksheets")
    public ArrayList<WorkSheet> worksheets;

    public WorkSheetData() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.name);
        dest.writeTypedList(this.worksheets);
    }

    protected WorkSheetData(Parcel in) {
        this.projectId = in.readString();
        this.name = in.readString();
        this.worksheets = in.createTypedArrayList(WorkSheet.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetData> CREATOR = new Creator<WorkSheetData>() {
        public WorkSheetData createFromParcel(Parcel source) {
            return new WorkSheetData(source);
        }

        public WorkSheetData[] newArray(int size) {
            return new WorkSheetData[size];
        }
    };
}
