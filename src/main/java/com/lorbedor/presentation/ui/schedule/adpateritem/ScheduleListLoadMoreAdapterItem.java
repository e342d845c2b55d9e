/*
 * Uses the raw BaseAdapterItem type, so it accepts any IListItem; bind and setViews do nothing,
 * and the layout id returned is 0.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class ScheduleListLoadMoreAdapterItem extends BaseAdapterItem {

    @Override
    public void bind(List itemList, IListItem item, int position) {

    }

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return 0;
    }
}
