/*
 * Wraps one WorkSheetReport so it can travel as a Parcelable, for example in a Bundle.
 * writeToParcel writes the report with writeParcelable, and the Parcel constructor reads it back
 * through CREATOR using the report class's own loader. The report type must itself be Parcelable
 * for writeParcelable to accept it.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class EventConfirmReportFilter implements Parcelable {
    public WorkSheetReport mWorkSheetReport;

    public EventConfirmReportFilter(WorkSheetReport workSheetReport) {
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

    protected EventConfirmReportFilter(Parcel in) {
        // A null report written by writeParcelable comes back here as null.
        this.mWorkSheetReport = in.readParcelable(WorkSheetReport.class.getClassLoader());
    }

    public static final Creator<EventConfirmReportFilter> CREATOR = new Creator<EventConfirmReportFilter>() {
        @Override
        public EventConfirmReportFilter createFromParcel(Parcel source) {
            return new EventConfirmReportFilter(source);
        }

        @Override
        public EventConfirmReportFilter[] newArray(int size) {
            return new EventConfirmReportFilter[size];
        }
    };
}
