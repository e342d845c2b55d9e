/*
 * Pairs a worksheet view with a calendar time configuration and lets the pair be parceled. The
 * view is written first and the configuration second. The Parcel constructor and readFromParcel
 * both read in that order, so any change to the written fields must be mirrored in both readers.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventCalendarTagGroupSelected implements Parcelable {
    public WorkSheetView mWorkSheetView;
    public WorkSheetCalendarViewTimeConfig mConfig;

    /**
     * The second parameter is a calendar time configuration and is stored as mConfig, whatever its
     * parameter name suggests.
     */
    public EventCalendarTagGroupSelected(WorkSheetView workSheetView, WorkSheetCalendarViewTimeConfig workSheetFilterItem) {
        mWorkSheetView = workSheetView;
        mConfig = workSheetFilterItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkSheetView, flags);
        dest.writeParcelable(this.mConfig, flags);
    }

    /**
     * Overwrites both fields of this instance from the parcel. The parcel must be positioned at
     * data written by writeToParcel, or reading the view will consume the wrong bytes.
     */
    public void readFromParcel(Parcel source) {
        this.mWorkSheetView = source.readParcelable(WorkSheetView.class.getClassLoader());
        this.mConfig = source.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
    }

    protected EventCalendarTagGroupSelected(Parcel in) {
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
        this.mConfig = in.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
    }

    public static final Creator<EventCalendarTagGroupSelected> CREATOR = new Creator<EventCalendarTagGroupSelected>() {
        @Override
        public EventCalendarTagGroupSelected createFromParcel(Parcel source) {
            return new EventCalendarTagGroupSelected(source);
        }

        @Override
        public EventCalendarTagGroupSelected[] newArray(int size) {
            return new EventCalendarTagGroupSelected[size];
        }
    };
}
