/*
 * Declares presenter operations for a worksheet's recycle bin: paging deleted records, removing
 * selected rows or all rows, updating one row and restoring selected rows.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorksheetRecycleBinPresenter extends IPresenter {
    void getWorkSheetRecordHistory(String viewId, String entityName, int pageIndex, int pageSize, String appId, String sortCid, boolean sortType, boolean isAll, int viewType, String keyWords, String optShareId, final WorksheetTemplateEntity worksheetTemplateEntity);

    /**
     * Takes the selected rows plus app id, group filters and share id for scoping.
     */
    void removeWorksheetRowComplete(String viewId, ArrayList<WorksheetRecordListEntity> list, String appId, String groupFilters, String optShareId);

    /**
     * Takes no row list or app id, only the view, share id and group filters.
     */
    void removeAllRows(String viewId, String optShareId, String groupFilters);

    void updateRow(int position, WorksheetRecordListEntity wsRecord, ArrayList<WorksheetTemplateControl> componentsBeanList);

    /**
     * Matches removeWorksheetRowComplete's parameters plus a trailing unnamed boolean.
     */
    void restoreWorksheetRows(String viewId, ArrayList<WorksheetRecordListEntity> list, String appId, String groupFilters, String optShareId, boolean b);
}
