/*
 * Carries an OCR result for one control: its id, a value, and a list of child rows, where each row
 * is a map from string to string. Gson fills it from the JSON keys in @SerializedName. It is
 * parceled as two strings followed by a generic list.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkSheetOcrBackData implements Parcelable {

    @SerializedName("controlId")
    public String mControlId;
    @SerializedName("value")
    public String mValue;

    @SerializedName("childs")
    public ArrayList<HashMap<String, String>> mChilds;

    public static final Creator<WorkSheetOcrBackData> CREATOR = new Creator<WorkSheetOcrBackData>() {
        @Override
        public WorkSheetOcrBackData createFromParcel(Parcel source) {
            return new WorkSheetOcrBackData(source);
        }

        @Override
        public WorkSheetOcrBackData[] newArray(int size) {
            return new WorkSheetOcrBackData[size];
        }
    };



    public WorkSheetOcrBackData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.mValue);
        // writeList writes each map with the generic value writer, which tags it as a map. A null
        // list is written as a -1 count.
        dest.writeList(this.mChilds);
    }

    protected WorkSheetOcrBackData(Parcel in) {
        this.mControlId = in.readString();
        this.mValue = in.readString();
        // readList adds into a list that already exists, so the list has to be created first. A
        // list that was written as null comes back as this empty list.
        this.mChilds = new ArrayList<HashMap<String,String>>();
        in.readList(mChilds,HashMap.class.getClassLoader());
    }

}
