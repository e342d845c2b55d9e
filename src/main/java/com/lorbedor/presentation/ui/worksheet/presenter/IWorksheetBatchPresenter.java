/*
 * Declares presenter operations for batch work on worksheet rows: paging record history, deleting
 * a list of rows and batch-reading rows. Row selections travel as
 * ArrayList<WorksheetRecordListEntity>, so the batch methods receive whole row entities rather
 * than bare ids.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorksheetBatchPresenter extends IPresenter {

    void getWorkSheetRecordHistory(String viewId, String entityName, int pageIndex, int pageSize, String projectId, String sortCid, boolean sortType, boolean isAll, int viewType, String keywords, final String optShareId, final WorksheetTemplateEntity worksheetTemplateEntity, final WorkSheetView workSheetView);

    /**
     * Takes group filters and the share id alongside the rows, so a delete carries the same
     * scoping inputs the listing used.
     */
    void deleteWorksheetRows(String viewId, ArrayList<WorksheetRecordListEntity> list, String projectId, final String groupFilters, String optShareId);

    void batchReadRows(String projectId, ArrayList<WorksheetRecordListEntity> rows);
}
