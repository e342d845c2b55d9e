/*
 * Renders a week header row in the schedule list by showing the label of its
 * ScheduleListWeekHeaderVM in the single text view, which the matching binder fills.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListWeekHeaderVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListWeekAdapterItem extends BaseAdapterItem<ScheduleListWeekHeaderVM> {

    TextView mTvScheduleListWeek;

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<ScheduleListWeekHeaderVM> list, ScheduleListWeekHeaderVM weekHeaderVM, int position) {
        // The label replaces any text left from the row's previous use on every bind.
        mTvScheduleListWeek.setText(weekHeaderVM.getLabel());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_week;
    }
}
