/*
 * Pairs a WorkSheetDetail with a WorkSheetFilterItemData so the two can be passed together as one
 * Parcelable. Both are written as nested Parcelables, with the detail first and the filter data
 * second. Both readers must keep that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetDetailAndFilter implements Parcelable {

    public static final Creator<WorkSheetDetailAndFilter> CREATOR = new Creator<WorkSheetDetailAndFilter>() {
        @Override
        public WorkSheetDetailAndFilter createFromParcel(Parcel source) {
            return new WorkSheetDetailAndFilter(source);
        }

        @Override
        public WorkSheetDetailAndFilter[] newArray(int size) {
            return new WorkSheetDetailAndFilter[size];
        }
    };
    public WorkSheetDetail workSheetDetail;
    public WorkSheetFilterItemData filterItemData;

    public WorkSheetDetailAndFilter(WorkSheetDetail workSheetDetail, WorkSheetFilterItemData filterItemData) {
        this.workSheetDetail = workSheetDetail;
        this.filterItemData = filterItemData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is written with its class name, so it can be read back by type later.
        dest.writeParcelable(this.workSheetDetail, flags);
        dest.writeParcelable(this.filterItemData, flags);
    }

    /**
     * Refills an existing instance from a Parcel, using the same order and class loaders as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.workSheetDetail = source.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.filterItemData = source.readParcelable(WorkSheetFilterItemData.class.getClassLoader());
    }

    protected WorkSheetDetailAndFilter(Parcel in) {
        this.workSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.filterItemData = in.readParcelable(WorkSheetFilterItemData.class.getClassLoader());
    }


}
