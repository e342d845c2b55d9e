/*
 * Shows a section header row in the schedule list: bind writes the view model's label into the one
 * text view, which the companion view binder fills, and setViews needs no setup.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListHeaderAdapterItem extends BaseAdapterItem<ScheduleListHeaderVM> {

    TextView mTvScheduleListHeader;

    @Override
    public void bind(List<ScheduleListHeaderVM> itemList, ScheduleListHeaderVM vm, int position) {
        mTvScheduleListHeader.setText(vm.getLabel());
    }

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_header;
    }
}
