/*
 * A schedule list row of the create type. It adds no fields of its own, so parceling is left
 * entirely to BaseScheduleDetailItem.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;

/**
 * A dated row with no schedule in it, offering to create one on that day.
 */
public class ScheduleToCreateVM extends BaseScheduleDetailItem {

    public ScheduleToCreateVM() {
        super();
    }

    protected ScheduleToCreateVM(Parcel in) {
        super(in);
    }

    @Override
    public int getType() {
        return SCHEDULE_ITEM_CREATE_TYPE;
    }

    /**
     * The creator rebuilds the row through the Parcel constructor, so an unparcelled row is again
     * a ScheduleToCreateVM and keeps the create type.
     */
    public static final Creator<ScheduleToCreateVM> CREATOR = new Creator<ScheduleToCreateVM>() {
        @Override
        public ScheduleToCreateVM createFromParcel(Parcel source) {
            return new ScheduleToCreateVM(source);
        }

        @Override
        public ScheduleToCreateVM[] newArray(int size) {
            return new ScheduleToCreateVM[size];
        }
    };
}
