/*
 * Declares the presenter for a worksheet view's record list: permission loading, relevance-row
 * lookups, button and process actions, navigation group counts, paged record history, and adding,
 * updating and deleting rows. Every method returns void, so results must reach the caller through
 * a channel other than a return value. The interface itself sets no order of calls. It imports
 * android.view.View only for getButtonInfo, which takes an item view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import android.view.View;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewNavGroup;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface INewWorkSheetViewRecordListPresenter extends IPresenter {

    /**
     * Takes worksheetId, viewId, appId, whereas getViewPermission takes appId, viewId,
     * worksheetId. All three are Strings, so mixing up the two orders compiles silently.
     */
    void getViewFieldPermission(String worksheetId, String viewId, String appId);

    void getViewPermission(String appId, String viewId, String worksheetId);

    void getRelevanceRowGradeFirstList(WorksheetTemplateControl control, String projectId, String keyword, WorkSheetViewNavGroup navViewBar, boolean isSearch, String rowId, String worksheetId);

    void getAppSetting();

    void getRelevanceRowList(WorksheetTemplateControl control, String rowId, String workSheetId, boolean isSearch, String workSheetViewId, WorkSheetView workSheetView);

    /**
     * Takes both control and cloneControl as WorksheetTemplateControl; only their position tells
     * them apart.
     */
    void getRelevanceRowById(WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, int controlType, WorkSheetRowBtn button, WorksheetTemplateControl cloneControl);

    void getRelevanceRowAndEdit(WorksheetTemplateControl control, WorkSheetRelevanceRowData rowData, WorkSheetRowBtn button, int position);

    void getWorkSheetViewButtonInfo(String btnId, String worksheetId, String workSheetViewId, String rowId);

    void getRelevanceWorkSheetDetailInfo(String btnId, WorksheetTemplateControl control, WorkSheetRowBtn button, boolean workSheetDetail, RowDetailData rowDetailData);

    void getRelevanceMultipleWorkSheetDetailInfo(String btnId, WorksheetTemplateControl control, WorkSheetRowBtn button, WorkSheetRelevanceRowData rowData);

    void getButtonInfo(String btnId, String appId, String workSheetViewId, String worksheetId,
                       View itemView, WorksheetRecordListEntity detailEdit);

    void startProcess(String rowId, ArrayList<String> ids, WorkSheetRowBtn btnInfo, boolean isSeparate, String worksheetId);

    void getNavGroupCount(String rowId, String viewId, String search, String workSheetId, String filterStr);

    void checkNavShowHasValueItem(ArrayList<WorkSheetNavGroupShowName> names, WorkSheetView workSheetView, ArrayList<WorkSheetNavGroupCount> counts, boolean needToast);

    void deleteWorksheetRows(String workSheetId, ArrayList<WorksheetRecordListEntity> rowDetailEntities, String projectId, String workSheetViewId, String workSheetName);

    void getMultipleLevelRowList(WorksheetTemplateControl control, String rowId, String workSheetId, WorkSheetViewNavGroup navViewBar);

    /**
     * Takes nineteen positional parameters with runs of same-typed neighbours, such as the int
     * pair pageSe and pageSize or the String pair sortControlId and navViewId, so swapped
     * arguments compile. isResetPageIndex is the only flag named for paging.
     */
    void getWorkSheetRecordHistory(String worksheetId, String workSheetViewId, int pageSe, int pageSize, String sortControlId, String navViewId, boolean getWorkSheet, boolean getSystemControl, int status, String controlId, String keywords, ArrayList<WorkSheetControlPermission> detailPermission, WorkSheetView workSheetView, WorksheetTemplateEntity workSheetDetailInfo, String rowId, String currentId, boolean isResetPageIndex, boolean isControl, String parentControlId);

    /**
     * addRecord and handleAddRowRelevance take the same history entity, permission list and view,
     * but in a different order, and addRecord also takes a controlType.
     */
    void addRecord(WorkSheetRecordHistoryEntity result, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> workSheetDetailPermission, int controlType);

    void handleAddRowRelevance(WorkSheetRecordHistoryEntity result, ArrayList<WorkSheetControlPermission> workSheetDetailPermission, WorkSheetView workSheetView);

    void handleRecord(WorkSheetRecordHistoryEntity detail);

    /**
     * This method and updateCurrentRelationRows each take six Strings and one boolean, with the
     * view and worksheet ids in opposite order: worksheetId then workSheetViewId here, viewId then
     * workSheetId there.
     */
    void updateRowRelationRows(String rowId, String worksheetId, String workSheetViewId, boolean isMultipleLevel, String relationRowId, String deleteRowId, String clickRowId);

    void updateCurrentRelationRows(String rowId, String viewId, String workSheetId, boolean isMultipleLevel, String relationRowId, String clickRowId, String clickRowRelationId);

    void checkRowIsViewData(String appId, WorksheetRecordListEntity rowDetailEntity, int currentPage, String workSheetId, String goToWorkSheetName);

    void updateLocalRow(int controlType, WorksheetRecordListEntity rowDetail, ArrayList<WorksheetTemplateControl> items, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> workSheetDetailPermission);

    void updateRow(String rowId, String id, ArrayList<WorksheetTemplateControl> list, ArrayList<Integer> indexs, String workSheetViewId, String oldName, boolean setSystemControl);

    /**
     * Takes an oldName like updateRow does, but for a single WorksheetTemplateControl instead of a
     * list.
     */
    void updateRelRelRow(String id, String name, WorksheetTemplateControl item, String oldName, String rowId);
}
