/*
 * Groups the four ids that point to a worksheet record: sheet, record, view and app. Gson fills
 * them from the matching JSON keys. They are parceled in declaration order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetModularIds implements Parcelable {

    @SerializedName("sheetId")
    public String sheetId;
    @SerializedName("recordId")
    public String recordId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("appId")
    public String appId;

    public WorkSheetModularIds() {
    }

    public static final Creator<WorkSheetModularIds> CREATOR = new Creator<WorkSheetModularIds>() {
        @Override
        public WorkSheetModularIds createFromParcel(Parcel source) {
            return new WorkSheetModularIds(source);
        }

        @Override
        public WorkSheetModularIds[] newArray(int size) {
            return new WorkSheetModularIds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is sheetId, recordId, viewId and appId. The constructor below has to
        // read them back in that sequence, because a Parcel keeps no field names.
        dest.writeString(this.sheetId);
        dest.writeString(this.recordId);
        dest.writeString(this.viewId);
        dest.writeString(this.appId);
    }

    /**
     * Restores the four ids by position, and each id may be null.
     */
    protected WorkSheetModularIds(Parcel in) {
        this.sheetId = in.readString();
        this.recordId = in.readString();
        this.viewId = in.readString();
        this.appId = in.readString();
    }
}
