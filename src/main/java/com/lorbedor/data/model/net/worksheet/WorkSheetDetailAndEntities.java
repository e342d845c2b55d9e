/*
 * Bundles one WorkSheetDetail with one WorkSheetRecordHistoryEntity so both can travel as a single
 * Parcelable. Both members are set through the constructor and written as nested Parcelables,
 * detail first and history entity second.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetDetailAndEntities implements Parcelable {

    public static final Creator<WorkSheetDetailAndEntities> CREATOR = new Creator<WorkSheetDetailAndEntities>() {
        @Override
        public WorkSheetDetailAndEntities createFromParcel(Parcel source) {
            return new WorkSheetDetailAndEntities(source);
        }

        @Override
        public WorkSheetDetailAndEntities[] newArray(int size) {
            return new WorkSheetDetailAndEntities[size];
        }
    };
    public WorkSheetDetail mWorkSheetDetail;
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;

    public WorkSheetDetailAndEntities(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        this.mWorkSheetDetail = workSheetDetail;
        this.mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records each object's class name. The constructor below therefore
        // reads them back in this same order, using each class's loader.
        dest.writeParcelable(this.mWorkSheetDetail, flags);
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
    }

    protected WorkSheetDetailAndEntities(Parcel in) {
        // The class loader of each declared type is passed so the nested Parcelable's class can be
        // found when it is rebuilt.
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
    }


}
