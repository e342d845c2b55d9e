/*
 * Pairs a batch id with a WorkSheetDetail as one Parcelable. writeToParcel writes the id and then
 * the nested detail. The Parcel constructor builds a new object from that stream, while
 * readFromParcel refills an existing one, and both read in the same order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetSunRowBatchHandleData implements Parcelable {

    public String batchId;

    public WorkSheetDetail mWorkSheetDetail;

    public WorkSheetSunRowBatchHandleData(String batchId, WorkSheetDetail workSheetDetail) {
        this.batchId = batchId;
        mWorkSheetDetail = workSheetDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.batchId);
        dest.writeParcelable(this.mWorkSheetDetail, flags);
    }

    public void readFromParcel(Parcel source) {
        this.batchId = source.readString();
        // The class loader of WorkSheetDetail is passed so the nested Parcelable can be found when
        // it is recreated; this read must follow the batchId read to keep the order that
        // writeToParcel used.
        this.mWorkSheetDetail = source.readParcelable(WorkSheetDetail.class.getClassLoader());
    }

    protected WorkSheetSunRowBatchHandleData(Parcel in) {
        this.batchId = in.readString();
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkSheetSunRowBatchHandleData> CREATOR = new Parcelable.Creator<WorkSheetSunRowBatchHandleData>() {
        @Override
        public WorkSheetSunRowBatchHandleData createFromParcel(Parcel source) {
            return new WorkSheetSunRowBatchHandleData(source);
        }

        @Override
        public WorkSheetSunRowBatchHandleData[] newArray(int size) {
            return new WorkSheetSunRowBatchHandleData[size];
        }
    };
}
