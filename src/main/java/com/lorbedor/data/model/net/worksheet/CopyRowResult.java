/*
 * Wraps the server reply to a row copy: Gson maps the JSON key successCount onto a
 * WorkSheetRecordHistoryEntity, and the wrapper crosses a Parcel as one nested Parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CopyRowResult implements Parcelable {

    public static final Creator<CopyRowResult> CREATOR = new Creator<CopyRowResult>() {
        public CopyRowResult createFromParcel(Parcel source) {
            return new CopyRowResult(source);
        }

        public CopyRowResult[] newArray(int size) {
            return new CopyRowResult[size];
        }
    };

    @SerializedName("successCount")
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;

    public CopyRowResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also writes the class name, so the reader needs that class's loader to
        // rebuild the nested object; a null field is read back as null.
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
    }

    protected CopyRowResult(Parcel in) {
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
    }
}
