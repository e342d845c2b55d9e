/*
 * Declares the contract for a calendar view screen, on top of IBaseView. It receives a loaded
 * list, newly added entities, and a hook that moves the calendar to the current day.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetCalendarViewView extends IBaseView {
    void loadData(ArrayList<WorksheetRecordListEntity> list);

    void moveCurrentDay();

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> newList);
}
