/*
 * Base for schedule rows in a list. It wraps a ScheduleDetail and stores the display strings and
 * date parts that the IScheduleListDetailItem getters return. Values are filled in through plain
 * setters. Subclasses parcel them through writeToParcel and the protected Parcel constructor.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public abstract class BaseScheduleDetailItem extends ViewModel<ScheduleDetail> implements IScheduleListDetailItem, Parcelable {

    // -1代表今天，-2代表明天
    public final static int TODAY_IN_WEEK = -1;
    public final static int TOMORROW_IN_WEEK = -2;

    /**
     * Returned by isShowDate; parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean isShowDate;

    private String dayStr;
    private String timeStr;

    private int dayOfWeek;
    private int month;
    private int year;

    public BaseScheduleDetailItem() {
        super();
    }

    /**
     * Reads dayStr, timeStr, dayOfWeek and the show-date byte in exactly the order writeToParcel
     * writes them; changing the order on either side would misread the parcel.
     */
    protected BaseScheduleDetailItem(Parcel in) {
        dayStr = in.readString();
        timeStr = in.readString();
        dayOfWeek = in.readInt();
        isShowDate = in.readByte() != 0;
    }

    @Override
    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    @Override
    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    @Override
    public boolean isShowDate() {
        return isShowDate;
    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    @Override
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor; the boolean is written as a byte because
     * Parcel is used here without a boolean field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dayStr);
        dest.writeString(this.timeStr);
        dest.writeInt(this.dayOfWeek);
        dest.writeByte(this.isShowDate ? (byte) 1 : (byte) 0);
    }
}
