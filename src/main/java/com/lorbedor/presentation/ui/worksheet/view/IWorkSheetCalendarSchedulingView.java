/*
 * Declares the contract for a calendar scheduling screen, on top of IBaseView. Lists arrive with a
 * count and with flags, through separate paths for normal loads and for loading earlier entries,
 * and there is a separate empty-state hook.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetCalendarSchedulingView extends IBaseView {
    /**
     * Only this load path carries hasRelView. loadDataBeforeMore takes the same first four
     * parameters without it.
     */
    void loadData(ArrayList<WorksheetRecordListEntity> list, int count, boolean isAdd, boolean isDefault,boolean hasRelView);

    void loadDataBeforeMore(ArrayList<WorksheetRecordListEntity> list, int count, boolean isAdd, boolean isDefault);

    void showLoadEmpty();
}
