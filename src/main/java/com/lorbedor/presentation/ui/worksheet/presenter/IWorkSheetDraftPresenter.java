/*
 * Presenter contract for a worksheet's draft rows. Its calls load record history with a template
 * and a cache flag, load the template by worksheet and view id, add a record to a page and remove
 * a row.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetDraftPresenter extends IPresenter {
    void getWorkSheetRecordHistory(String worksheetId, String viewId, WorksheetTemplateEntity template, boolean isCache);
    void addRecord(WorkSheetRecordHistoryEntity recordEntity, WorkSheetView workSheetHideView, int pageNum);
    void getWorkSheetTemplate(String workSheetId, String viewId);
    /**
     * Takes the currently included records list together with a separate id string.
     */
    void removeWorksheetRowComplete(String workSheetId, ArrayList<WorksheetRecordListEntity> includedRecords, String id);
}
