/*
 * Declares the presenter contract for a full-table worksheet screen: paging record history,
 * creating and loading filters, updating a row, adding a record and fetching view field
 * permissions. Its updateRow signature ties this contract to WorkflowDetailActivity's nested
 * OnWorkSheetRowSubmitListener type.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;

import java.util.ArrayList;

public interface IWorkSheetTableFullPresenter extends IPresenter {
    /**
     * Takes the same paging, sort, keyword and share inputs as the other record-history loaders
     * here, plus control permissions, the view and the template entity.
     */
    void getWorkSheetRecordHistory(String viewId, String entityName, int pageIndex, int pageSize, String appId, String sortCid, boolean sortType, boolean isAll, int viewType, String keyWords, String optShareId, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView, WorksheetTemplateEntity worksheetTemplateEntity);

    void createFilter(String worksheetId, ArrayList<WorkSheetFilterItem> filterItems, int filterId, String filterName, String viewId, WorkSheetDetail detail);

    void getWorkSheetFilters(String entityName, boolean isFromCache);
    /**
     * Overloads the two-argument form with a third boolean.
     */
    void getWorkSheetFilters(String entityName, boolean isFromCache, boolean isVisible);

    /**
     * Takes the full control list and a list of Integer multi-select entries alongside a target,
     * value, source component and type string, plus a submit listener and the WorkSheetRowBtn that
     * triggered the update.
     */
    void updateRow(String entityName, String rowId, ArrayList<WorksheetTemplateControl> componentsBeanList, ArrayList<Integer> multiSelectDatas, String target, String value, String sourceComponent, String type, WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener, WorkSheetRowBtn action);

    /**
     * Unlike IWorkSheetSunRowFullPresenter.addRecord, this takes the view and its permissions
     * rather than a page size and ids.
     */
    void addRecord(WorkSheetRecordHistoryEntity workSheetRowsBean, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> permissions);
    /**
     * Takes viewId before worksheetId, the reverse of getViewPermission in the stage full-screen
     * contract.
     */
    void getViewFieldPermission(String viewId, String worksheetId,String appId);
}
