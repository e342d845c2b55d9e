package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * The header above the unconfirmed schedules, showing its label.
 */
public class ScheduleListHeaderVM implements IScheduleListItem {

    private String mLabel;

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int getType() {
        return SCHEDULE_ITEM_UNCOMFIRM_HEADER_TYPE;
    }
}
