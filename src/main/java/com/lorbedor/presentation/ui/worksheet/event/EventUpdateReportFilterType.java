/*
 * Wraps a worksheet report so it can be posted as an event or stored in a Bundle. The report is
 * the only field. It is written as a nested Parcelable and restored by the protected constructor
 * when CREATOR builds an instance.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class EventUpdateReportFilterType implements Parcelable {

    public WorkSheetReport mWorkSheetReport;

    public EventUpdateReportFilterType(WorkSheetReport workSheetReport) {
        mWorkSheetReport = workSheetReport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkSheetReport, flags);
    }

    protected EventUpdateReportFilterType(Parcel in) {
        // The report class's loader is required to rebuild the nested object. A report written as
        // null reads back as null.
        this.mWorkSheetReport = in.readParcelable(WorkSheetReport.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventUpdateReportFilterType> CREATOR = new Parcelable.Creator<EventUpdateReportFilterType>() {
        @Override
        public EventUpdateReportFilterType createFromParcel(Parcel source) {
            return new EventUpdateReportFilterType(source);
        }

        @Override
        public EventUpdateReportFilterType[] newArray(int size) {
            return new EventUpdateReportFilterType[size];
        }
    };
}
