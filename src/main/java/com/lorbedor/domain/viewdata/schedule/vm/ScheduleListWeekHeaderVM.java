package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * The header of one week in the schedule list, showing the week's label.
 */
public class ScheduleListWeekHeaderVM implements IScheduleListItem {

    private String mLabel;

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int getType() {
        return SCHEDULE_WEEK_HEADER_TYPE;
    }
}
