/*
 * Declares the callbacks a worksheet row list screen receives: worksheet detail, the results of
 * adding and deleting rows, relevance row rendering, share info and the outcome of starting a
 * process. Most methods take server models as they are. Only getEventBusId returns a value, so it
 * is the one thing callers read back from the screen.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetRowListFragmentView extends IBaseView {

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    /**
     * Takes the same rows list and isNewRecord flag as newAddRowSuccess, which also receives the
     * ids of the added rows.
     */
    void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> rows, boolean isNewRecord);

    void deleteRowSuccess(int rowIndex);

    /**
     * Unlike deleteRowSuccess, which gets only an index, this variant also receives the ids as a
     * single String and the control involved.
     */
    void deletesSuccess(String ids, int rowIndex, WorksheetTemplateControl control);

    void newAddRowSuccess(ArrayList<WorksheetRecordListEntity> rows, ArrayList<String> newAddRowIds, boolean isNewRecord);

    void renderRowEntity(WorkSheetRecordHistoryEntity historyEntity, boolean isEdit, boolean isEditRelevance);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn button, boolean isEditRecord, RowDetailData rowDetailData, String rowId);

    void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData workSheetRelevanceRowData, WorkSheetRowBtn button);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> rows, WorkSheetRecordHistoryEntity historyEntity);

    void addSuccess(ArrayList<WorkSheetRelevanceRowData> rows, ArrayList<WorkSheetRelevanceRowData> relevanceRows);

    void renderShareInfo(WorkSheetShareIds workSheetShareIds);

    void addRelevanceRowData(WorkSheetRelevanceRowData workSheetRelevanceRowData);

    void refreshButtonShow();

    void showLoadMoreError(boolean isAdd);

    void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, String rowId, String keyWord);

    void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn button, WorkSheetRelevanceRowData workSheetRelevanceRowData);

    String getEventBusId();

    /**
     * success is a boxed Boolean, so an implementation that unboxes it must allow for null.
     */
    void startProcessResult(Boolean success, WorkSheetRowBtn button);


}
