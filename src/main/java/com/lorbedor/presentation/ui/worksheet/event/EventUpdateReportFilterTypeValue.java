/*
 * Holds one worksheet report as a Parcelable payload. It has the same field and parcel layout as
 * EventUpdateReportFilterType but is a distinct type, so the two can be told apart by class.
 * writeToParcel and the Parcel constructor exchange only that report.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class EventUpdateReportFilterTypeValue implements Parcelable {

    public WorkSheetReport mWorkSheetReport;

    public EventUpdateReportFilterTypeValue(WorkSheetReport workSheetReport) {
        mWorkSheetReport = workSheetReport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are forwarded unchanged, so the report's own writeToParcel sees the same
        // flags, such as PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(this.mWorkSheetReport, flags);
    }

    protected EventUpdateReportFilterTypeValue(Parcel in) {
        this.mWorkSheetReport = in.readParcelable(WorkSheetReport.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventUpdateReportFilterTypeValue> CREATOR = new Parcelable.Creator<EventUpdateReportFilterTypeValue>() {
        @Override
        public EventUpdateReportFilterTypeValue createFromParcel(Parcel source) {
            return new EventUpdateReportFilterTypeValue(source);
        }

        @Override
        public EventUpdateReportFilterTypeValue[] newArray(int size) {
            return new EventUpdateReportFilterTypeValue[size];
        }
    };
}
