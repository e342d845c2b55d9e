/*
 * Declares the presenter contract for the list of relation rows shown inside a record. It loads
 * and updates relation rows, adds and deletes entries, opens related worksheet details, starts
 * processes and looks up share info. Several methods share names with
 * IWorkSheetRecordDetailFragmentPresenter and IWorkSheetRelevanceSearchPresenter but differ in
 * their parameters, so check the signature of the interface actually held. Every method is void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetRowListFragmentPresenter extends IPresenter {
    /**
     * Here the final flag is isMvp. The search presenter ends the same method with keyWords and
     * isLoadMore, and the detail fragment ends it with isCover.
     */
    void getRowRelationRows(String rowId, String currRowId, String viewId, boolean showRowAddRecord, WorksheetTemplateControl control, boolean isDraft, WorksheetTemplateEntity worksheetTemplate, boolean isMvp);

    void setFourSpecialValue(WorksheetRecordListEntity item, WorksheetTemplateControl control);

    void setThirdSpecialValue(WorksheetRecordListEntity item, WorksheetTemplateControl control);

    void setSpecialSubValue(WorksheetRecordListEntity item, WorksheetTemplateControl control);

    /**
     * Equals the search presenter's upodateRowRelationRows with an extra trailing isMvp flag.
     */
    void upodateRowRelationRows(String projectId, String worksheetId, String rowId, boolean isTitle, ArrayList<WorksheetRecordListEntity> items, String controlId, String newValues, ArrayList<String> tempAddRows, WorkSheetRecordHistoryEntity record, WorksheetTemplateControl control, String previousTitle, String viewId, boolean needModifyTitle, boolean isMvp);

    void addRow(String rowTitle, String id, WorksheetTemplateControl worksheetTemplateControl, ArrayList<String> allControlEdited, ArrayList<WorksheetRecordListEntity> dates, String rowId, String sourceId);

    /**
     * Takes the list position as an int, along with a logicRowId separate from rowId.
     */
    void deleteRow(String rowId, String worksheetId, WorksheetTemplateControl worksheetTemplateControl, int position, String viewId,String logicRowId );

    void getShareInfoByShareId(String shareId);

    void getRelevanceWorkSheetDetailInfoLongClick(String worksheetId, WorksheetTemplateControl worksheetTemplateControl, String originalRowId, String id);

    void getRelevanceWorkSheetDetailInfo(String screenTitle, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn eventBtn, boolean editable, RowDetailData rowDetailData, String tempRowId);

    /**
     * Takes only the history entity. The detail fragment's addRecord also needs lastIndex,
     * logicRowId and appId.
     */
    void addRecord(WorkSheetRecordHistoryEntity rowData);

    void getRelevanceMultipleWorkSheetDetailInfo(String showMultipleWorkSheetInfoTitle, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn worksheetRowEventBtn, WorkSheetRelevanceRowData selectRowData);

    void getRelevanceRowAndEdit(WorksheetTemplateControl worksheetTemplateControl, WorkSheetRelevanceRowData selectRowData, WorkSheetRowBtn worksheetRowEventBtn, int rowfiltertype);

    void getWrokSheetTemplate(String worksheetId, String seletecRowId);

    /**
     * Both this and the detail fragment's startProcess have the types (String, ArrayList<String>,
     * WorkSheetRowBtn), but here they carry a rowId and workflow ids, whereas there they carry an
     * appId and row ids. Calls written for one interface will compile against the other.
     */
    void startProcess(String rowId, ArrayList<String> workflowIds, WorkSheetRowBtn btn);

    void getRelevanceRowByIdCheck(String workSheetId, String rowId, int rowFilterType, String viewId, String tempRowId);
}
