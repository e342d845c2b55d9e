/*
 * Shows a list row from a ScheduleToCreateVM: bind writes its day string into the one date text
 * view, which the companion view binder fills, and leaves the text unchanged when the model is
 * null; setViews needs no setup.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListTodayCreateAdapterItem extends BaseAdapterItem<ScheduleToCreateVM> {

    TextView mTvScheduleDateDay;

    @Override
    public void bind(List<ScheduleToCreateVM> itemList, ScheduleToCreateVM vm, int position) {
        if (vm != null) {
            mTvScheduleDateDay.setText(vm.getDayStr());
        }
    }

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_create;
    }
}
