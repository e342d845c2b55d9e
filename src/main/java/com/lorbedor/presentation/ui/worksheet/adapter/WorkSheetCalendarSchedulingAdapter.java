/*
 * Supplies the scheduling list with items that render worksheet records. Each item it creates
 * receives the worksheet view and page type given to the constructor and builds its own header and
 * time list from them.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.adapter.BaseHeaderAndFooterAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class WorkSheetCalendarSchedulingAdapter extends BaseHeaderAndFooterAdapter<WorksheetRecordListEntityVM> {
    private final WorkSheetView mWorkSheetView;
    private final int mPageType;

    public WorkSheetCalendarSchedulingAdapter(Context context, List<WorksheetRecordListEntityVM> data,
                                              WorkSheetView workSheetView, int pageType) {
        super(context, data);
        mWorkSheetView = workSheetView;
        mPageType = pageType;
    }

    @Override
    public BaseAdapterItem onCreateItem(int viewType) {
        // Only view type 2 gets a WorkSheetCalendarSchedulingAdapterItem; this method returns null
        // for any other type.
        switch (viewType) {
            case 2:
                return new WorkSheetCalendarSchedulingAdapterItem(mWorkSheetView, mPageType);
        }
        return null;
    }

}
