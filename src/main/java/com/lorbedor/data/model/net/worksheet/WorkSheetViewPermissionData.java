/*
 * Combines a WorkSheetViewPermission, from the JSON key view, with a WorkSheetPermission, from the
 * key sheet, into one Parcelable object. writeToParcel writes the view part before the sheet part,
 * and the Parcel constructor reads them back in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetViewPermissionData implements Parcelable {
    public static final Parcelable.Creator<WorkSheetViewPermissionData> CREATOR = new Parcelable.Creator<WorkSheetViewPermissionData>() {
        @Override
        public WorkSheetViewPermissionData createFromParcel(Parcel source) {
            return new WorkSheetViewPermissionData(source);
        }

        @Override
        public WorkSheetViewPermissionData[] newArray(int size) {
            return new WorkSheetViewPermissionData[size];
        }
    };
    @SerializedName("view")
    public WorkSheetViewPermission mViewPermission;
    @SerializedName("sheet")
    public WorkSheetPermission mWorkSheetPermission;

    public WorkSheetViewPermissionData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mViewPermission, flags);
        dest.writeParcelable(this.mWorkSheetPermission, flags);
    }

    protected WorkSheetViewPermissionData(Parcel in) {
        // Each nested object is read with its own class's loader so its CREATOR can be found; the
        // view must be read before the sheet to match writeToParcel.
        this.mViewPermission = in.readParcelable(WorkSheetViewPermission.class.getClassLoader());
        this.mWorkSheetPermission = in.readParcelable(WorkSheetPermission.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }
}
