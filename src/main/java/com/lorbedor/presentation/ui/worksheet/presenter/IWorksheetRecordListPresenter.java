/*
 * Declares the largest presenter contract in this package, for a worksheet record list screen. It
 * covers paging record history with a filter id, managing filters and reading owner and row
 * counts. It also covers updating or adding records, deleting and exiting a worksheet, and
 * following relevance controls to related rows and worksheets. Every method returns void, and
 * addRecord and getWorkSheetFilters are both overloaded, so callers pick a variant by argument
 * count and types.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorksheetRecordListPresenter extends IPresenter {
    /**
     * The only record-history loader in this package that also takes a String filterId.
     */
    void getWorkSheetRecordHistory(String viewId, String entityName, int pageIndex, int pageSize, String appId, String sortCid, boolean sortType, boolean isAll, int viewType, String keyWords, final String optShareId, final WorkSheetView workSheetView, final WorksheetTemplateEntity worksheetTemplateEntity, String filterId);

    void createFilter(String worksheetId, ArrayList<WorkSheetFilterItem> filterItems, int filterId, String filterName, String viewId, WorkSheetDetail detail);

    void getWorkSheetFilters(String entityName, boolean isFromCache);
    void getWorkSheetFilters(String entityName, boolean isFromCache, boolean isVisible);

    /**
     * Takes an int type and a member list together with app and view ids.
     */
    void getOwnCount(String appId, int type, ArrayList<WorksheetMember> members, String viewId);

    /**
     * Takes only the worksheet id and members, without a type or view.
     */
    void getOwnRowCount(String worksheetId, ArrayList<WorksheetMember> members);

    /**
     * position is final, which the interface cannot enforce on implementations; it locates the
     * edited record in the caller's list.
     */
    void updateRow(final int position, WorksheetRecordListEntity wsRecord, ArrayList<WorksheetTemplateControl> componentsBeanList);

    void deleteWorksheet(String worksheetId);

    void getFilterByIdAndSearch(ComponentButton.ButtonListBean buttonListBean);

    /**
     * The two trailing unnamed flags, boolean b and RowDetailData, are passed through as given;
     * their meaning is set by the implementation.
     */
    void getRelevanceWorkSheetDetailInfo(String newWorkSheetId, WorksheetTemplateControl bean, WorkSheetRowBtn action, boolean b, RowDetailData rowDetailData);

    void getRelevanceRowAndEdit(WorksheetTemplateControl componentsBean, WorkSheetRelevanceRowData workSheetRowsBean, WorkSheetRowBtn action, int position);

    void addRecord(WorkSheetRecordHistoryEntity workSheetRowsBean);

    void getWorksheetInfo(String worksheetId);

    /**
     * Takes a list of row ids, so one call can cover several rows, with an unnamed boolean and
     * String after the triggering button.
     */
    void startProcess(String worksheetId, ArrayList<String> rowIds, WorkSheetRowBtn action, boolean b, String s);

    void getRelevanceMultipleWorkSheetDetailInfo(String relevanceWorksheetId, WorksheetTemplateControl bean, WorkSheetRowBtn action, WorkSheetRelevanceRowData workSheetRowsBean);

    /**
     * Takes two WorksheetTemplateControl arguments, bean and control, plus the list position and
     * triggering button.
     */
    void getRelevanceRowById(WorksheetTemplateControl bean, WorkSheetRelevanceRowData workSheetRowsBean, int position, WorkSheetRowBtn action, WorksheetTemplateControl control);

    void exitWorksheet(String worksheetId, ArrayList<WorksheetMember> members);

    /**
     * Overload of the one-argument addRecord above that also carries the view, its permissions and
     * an int size.
     */
    void addRecord(WorkSheetRecordHistoryEntity workSheetRowsBean, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> permissions, int size);
}
