/*
 * Presenter contract for a grouped worksheet record list. Record loading comes in two overloads
 * that share the common paging parameters, and filters load with or without a cache flag. Further
 * calls handle row buttons, process start, view permission, view copy and delete, row and relation
 * updates, and related-row lookups. Every method returns void except getEntityFromAllDataById,
 * which works on a list the caller supplies.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import android.view.View;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetGradeViewRecordListPresenter extends IPresenter {
    /**
     * On top of the shared paging parameters, this overload takes a groupControlsFilterId, a page
     * number, one WorksheetRecordListEntity, groupControl and nameControl strings, and a trailing
     * bdFilters string.
     */
    void getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, int pageSize, String startTime, String endTime, boolean isFilter, boolean isCache, int sortFiledControlType, String sortId, String filterContent, ArrayList<WorkSheetControlPermission> data, WorkSheetView workSheetView, WorksheetTemplateEntity data1, String groupControlsFilterId, int page, WorksheetRecordListEntity record, String groupControl, String nameControl, String bdFilters);

    /**
     * Same as the overload above except that it takes a list of WorksheetRecordListEntity in place
     * of one record and has no bdFilters argument.
     */
    void getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, int pageSize, String startTime, String endTime, boolean isFilter, boolean isCache, int sortFiledControlType, String sortId, String filterContent, ArrayList<WorkSheetControlPermission> data, WorkSheetView workSheetView, WorksheetTemplateEntity data1, String groupControlsFilterId, int page, ArrayList<WorksheetRecordListEntity> recordEntityList, String groupControl, String nameControl);

    void getWorkSheetFilters(String accountId, boolean isMulti);

    /**
     * Adds an isCache flag before isMulti; the two-argument form above has no cache flag.
     */
    void getWorkSheetFilters(String accountId, boolean isCache, boolean isMulti);

    /**
     * Receives in one call the record, template, page number, control permissions, view, account
     * id and worksheet id.
     */
    void generateRecordTemplate(WorkSheetRecordHistoryEntity recordEntity, WorksheetTemplateEntity template, int pageNum, ArrayList<WorkSheetControlPermission> dataList, WorkSheetView workSheetHideView, String accountId, String worksheetId);

    void handleRecord(WorkSheetRecordHistoryEntity recordEntity);

    /**
     * Besides the ids, this call receives an android.view.View and the row entity.
     */
    void getButtonInfo(String worksheetId, String rowId, String viewId, String appId, View v, WorksheetRecordListEntity worksheetRecordListEntity);

    void setSpecialControlValue(WorksheetTemplateControl control);

    /**
     * startProcess takes a list of source ids and a sourceType string, and deleteWorksheetView
     * below takes a sourceType as well.
     */
    void startProcess(String id, ArrayList<String> sourceId, WorkSheetRowBtn btn, String sourceType);

    void getAppWorkSheetDetailInfo(String worksheetId, String id);

    void deleteWorksheetView(WorkSheetView workSheetView, String sourceType);

    void getViewPermission(String worksheetId, String viewId, String appId);

    /**
     * Takes two account id strings, accountId and accountId1, along with the row id, source id and
     * control.
     */
    void updateRelRelRow(String rowId, String sourceId, WorksheetTemplateControl control, String accountId, String accountId1);

    /**
     * Pairs a list of WorksheetTemplateControl with a separate list of Integer, and nothing in
     * this signature ties their lengths together.
     */
    void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> list, ArrayList<Integer> list1, String accountId, String viewId);

    /**
     * A single willAdd boolean sits among id strings, and the worksheet id parameter here is named
     * worketId.
     */
    void updateRowRelationRows(String worketId, String rowId, String controlId, boolean willAdd, String sourceId, String accountId, String viewId);

    void copyWorksheetView(String workId, String viewId);

    void getRelevanceWorkSheetDetailInfo(String id, WorksheetTemplateControl control, WorkSheetRowBtn btn, boolean isStartProcess, RowDetailData rowDetailData);

    void getRelevanceMultipleWorkSheetDetailInfo(String id, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData workSheetRelevanceRowData);

    void handleAddRowRelevance(WorkSheetRecordHistoryEntity recordEntity);

    /**
     * Takes workSheetId as an int, while most other calls pass worksheet ids as a String.
     */
    void getRelevanceRowById(WorksheetTemplateControl mSelectedControl, WorkSheetRelevanceRowData workSheetRelevanceRowData, int workSheetId, WorkSheetRowBtn mWorkSheetRowBtn, WorksheetTemplateControl mWorksheetTemplateControl);

    /**
     * Like getRelevanceRowById, this call passes an identifier as an int id.
     */
    void getRelevanceRowAndEdit(WorksheetTemplateControl mSelectedControl, WorkSheetRelevanceRowData rowData, WorkSheetRowBtn mWorkSheetRowBtn, int id);

    void getClickRowDetailAndHandleButton(String name, WorksheetRecordListEntity rowData, String viewId, String extra, WorkSheetRowBtn btn);

    /**
     * This is the only method here with a return value: it selects, from the list the caller
     * passes, the entity matching rowId.
     */
    WorksheetRecordListEntity getEntityFromAllDataById(ArrayList<WorksheetRecordListEntity> allDataList, String rowId);
}
