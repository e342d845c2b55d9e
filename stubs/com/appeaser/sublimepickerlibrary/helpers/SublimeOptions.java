// Stand-in for SublimePicker's SublimeOptions: which pickers to show, the start date/time and the allowed date range, handed to the picker fragment as a Parcelable.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class SublimeOptions implements Parcelable {
    public enum Picker { DATE_PICKER, TIME_PICKER, REPEAT_OPTION_PICKER, INVALID }

    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;
    public static final int ACTIVATE_RECURRENCE_PICKER = 0x04;

    private Picker pickerToShow = Picker.DATE_PICKER;
    private int displayOptions = ACTIVATE_DATE_PICKER;
    private long dateMillis = System.currentTimeMillis();
    private int hourOfDay = -1;
    private int minute = -1;
    private boolean is24HourView;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MIN_VALUE;

    public SublimeOptions() {
    }

    public SublimeOptions setPickerToShow(Picker picker) { pickerToShow = picker; return this; }
    public Picker getPickerToShow() { return pickerToShow; }
    /**
     * Any int is stored here, while the library's SublimeOptions throws IllegalArgumentException
     * for display options it cannot show.
     */
    public SublimeOptions setDisplayOptions(int options) { displayOptions = options; return this; }
    public int getDisplayOptions() { return displayOptions; }

    public SublimeOptions setDateParams(Calendar calendar) {
        dateMillis = calendar.getTimeInMillis();
        return this;
    }

    /** The start date (now when none was set). */
    public Calendar getDateParams() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        return calendar;
    }

    public SublimeOptions setTimeParams(int hourOfDay, int minute, boolean is24HourView) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        return this;
    }

    /** Hour of day, minute (-1 when not set) and 1 for a 24-hour view. */
    public int[] getTimeParams() { return new int[]{hourOfDay, minute, is24HourView ? 1 : 0}; }

    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    /** Minimum and maximum date in milliseconds (Long.MIN_VALUE: no limit). */
    public long[] getDateRange() { return new long[]{minDate, maxDate}; }

    protected SublimeOptions(Parcel in) {
        pickerToShow = Picker.valueOf(in.readString());
        displayOptions = in.readInt();
        dateMillis = in.readLong();
        hourOfDay = in.readInt();
        minute = in.readInt();
        is24HourView = in.readByte() != 0;
        minDate = in.readLong();
        maxDate = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickerToShow.name());
        dest.writeInt(displayOptions);
        dest.writeLong(dateMillis);
        dest.writeInt(hourOfDay);
        dest.writeInt(minute);
        dest.writeByte((byte) (is24HourView ? 1 : 0));
        dest.writeLong(minDate);
        dest.writeLong(maxDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
