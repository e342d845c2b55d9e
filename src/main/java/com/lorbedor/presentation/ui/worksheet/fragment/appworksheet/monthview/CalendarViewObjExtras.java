/*
 * Carries calendar month-view settings across Android Parcel boundaries: a time config, a day
 * count, a current day index and two duration flags. The public constructor fills the fields
 * directly. writeToParcel, the Parcel constructor and readFromParcel must use the same field order
 * and types, because Parcel reads are positional and a mismatch misreads every later field.
 * CREATOR is the hook the platform calls to rebuild an instance from a parcel.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;

public class CalendarViewObjExtras implements Parcelable {

    public WorkSheetCalendarViewTimeConfig mTimeConfig;
    public long mAllDays;
    public int mCurrentDayIndex;
    public boolean isDateDuration;
    public boolean isDurationEndDay;

    public CalendarViewObjExtras(boolean isDateDuration, boolean isDurationEndDay, long allDays, int currentDayIndex, WorkSheetCalendarViewTimeConfig timeConfig) {
        this.isDateDuration = isDateDuration;
        this.isDurationEndDay = isDurationEndDay;
        this.mAllDays = allDays;
        this.mCurrentDayIndex = currentDayIndex;
        this.mTimeConfig = timeConfig;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format: time config, day count, index, then the two flags. Both
        // readers below follow it exactly.
        dest.writeParcelable(this.mTimeConfig, flags);
        dest.writeLong(this.mAllDays);
        dest.writeInt(this.mCurrentDayIndex);
        // Each boolean goes out as one byte, 1 or 0; the readers treat any nonzero byte as true.
        dest.writeByte(this.isDateDuration ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDurationEndDay ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a parcel positioned at data written by writeToParcel. It
     * repeats the Parcel constructor's steps, so adding or reordering a field means changing three
     * places.
     */
    public void readFromParcel(Parcel source) {
        // The class loader is needed to recreate the nested Parcelable; a null written by
        // writeParcelable comes back as null.
        this.mTimeConfig = source.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
        this.mAllDays = source.readLong();
        this.mCurrentDayIndex = source.readInt();
        this.isDateDuration = source.readByte() != 0;
        this.isDurationEndDay = source.readByte() != 0;
    }

    protected CalendarViewObjExtras(Parcel in) {
        this.mTimeConfig = in.readParcelable(WorkSheetCalendarViewTimeConfig.class.getClassLoader());
        this.mAllDays = in.readLong();
        this.mCurrentDayIndex = in.readInt();
        this.isDateDuration = in.readByte() != 0;
        this.isDurationEndDay = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // The fields are plain values and a nested Parcelable with no file descriptors, so no
        // content flags are reported.
        return 0;
    }

    public static final Creator<CalendarViewObjExtras> CREATOR = new Creator<CalendarViewObjExtras>() {
        @Override
        public CalendarViewObjExtras createFromParcel(Parcel source) {
            return new CalendarViewObjExtras(source);
        }

        @Override
        public CalendarViewObjExtras[] newArray(int size) {
            return new CalendarViewObjExtras[size];
        }
    };
}
