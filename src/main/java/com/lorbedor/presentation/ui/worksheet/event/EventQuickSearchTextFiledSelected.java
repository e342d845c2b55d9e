package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

/**
 * Posted when a text field is picked for the quick search of a view.
 */
public class EventQuickSearchTextFiledSelected {

    public WorkSheetView mWorkSheetView;
    public WorkSheetFilterItem mWorkSheetFilterItem;

    public EventQuickSearchTextFiledSelected(WorkSheetView workSheetView, WorkSheetFilterItem workSheetFilterItem) {
        mWorkSheetView = workSheetView;
        mWorkSheetFilterItem = workSheetFilterItem;
    }
}
