/*
 * Declares the contract a worksheet record-list screen must meet, on top of IBaseView: many void
 * callbacks that receive rows, buttons, permissions, counts and relevance data, plus getters that
 * report the screen's current filter, sort, template and worksheet detail. Every member is
 * abstract, so all state behind the getters lives in the implementing class. Several setters and
 * getters work on the same types: setWorksheetInfo and getWorkSheetDetailInfo use WorkSheetDetail,
 * and setTemplate and getTemplateEntity use WorksheetTemplateEntity. The interface says nothing
 * about the order in which these methods are called.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;

import java.util.ArrayList;
import java.util.List;

public interface INewWorkSheetViewRecordListView extends IBaseView {
    void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> btns);

    /**
     * Unlike renderWorkSheetViewBtns, this method also gets the View that was tapped and the row
     * entity, so an implementation knows both where the tap happened and which row it concerns.
     */
    void renderRowBtns(ArrayList<WorkSheetRowBtn> btns, View clickView, WorksheetRecordListEntity rowEntity);

    void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> entities, int defaultConuts);

    void intoErrorActivity(int errorCode, String msg);

    boolean isViewError();

    void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> navGroupCounts);

    void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> rows, WorkSheetRecordHistoryEntity recordId);

    void updateCurrentRelRowSuccess();

    void updateRelRelRowSuccess();

    void updateCheckBoxSuccess(boolean focuscustomView, ArrayList<WorksheetTemplateControl> checkBoxControls);

    /**
     * result is a boxed Boolean and can be null by type, so unboxing it in an if without a null
     * check throws NullPointerException.
     */
    void startProcessResult(Boolean result, WorkSheetRowBtn btn);

    void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> rows, WorkSheetRecordHistoryEntity historyEntity);

    void deleteRowsSuccess();

    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData viewPermissionData);

    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> permissions);

    /**
     * This method and renderMultipleRelevanceWorkSheetDetail take the same four parameter types,
     * so a call with the arguments in the wrong order does not compile.
     */
    void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData relevanceRowData);

    void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData relevanceRowData);

    /**
     * showRelRow is a primitive flag passed with the detail. An implementation can use it to
     * choose between two renderings of the same WorkSheetDetail.
     */
    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn btn, boolean showRelRow, RowDetailData rowDetailData);

    boolean isDefaultSort();

    boolean isDefaultFilter();

    /**
     * filterId and filterItems travel together here and have matching getters, getFilterId and
     * getFilterItems. An implementation that stores them should keep the pair consistent.
     */
    void confirmFilter(boolean fromTab, boolean reload, ArrayList<WorkSheetFilterItem> filterItems, boolean resetFilterStatus, String filterId);

    void setWorksheetInfo(WorkSheetDetail workSheetDetail);

    void confirmSort(boolean fromTab, String ctrlId, boolean reload);

    WorkSheetDetail getWorkSheetDetailInfo();

    ArrayList<WorkSheetControlPermission> getWorkSheetPermissions();

    void setTemplate(WorksheetTemplateEntity templateEntity);

    void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn workSheetRowBtn);

    ArrayList<WorkSheetFilterItem> getFilterItems();

    String getFilterId();

    WorksheetTemplateEntity getTemplateEntity();

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> list, int num);

    String getSortControlId();

    void renderAppSetting(AppSetting appSetting);

    /**
     * Unlike most list callbacks here, this one takes a List, not an ArrayList. pageIndex is a
     * plain int, so the interface does not say whether paging starts at zero or one.
     */
    void loadData(List<WorksheetRecordListEntity> list, int pageIndex, boolean defaultUrl, boolean from, boolean reset);

    /**
     * The return type is a boxed Boolean, so null is a legal return. A caller that writes if
     * (isAsnc()) throws when it gets null.
     */
    Boolean isAsnc();

    boolean isMy();

    boolean isUnread();

    /**
     * The return type is a nested type of NewWorkSheetViewTabActivity, so this interface cannot be
     * compiled without that activity class.
     */
    NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener();

    void makeFullIconMarginBottom();

    void loadNoScheduledCount(int count);

    void refreshData();

    /**
     * removeRow and updateRow both take a list position together with the entity. The interface
     * does not say which one wins if the position and the entity point to different rows.
     */
    void removeRow(int position, WorksheetRecordListEntity worksheetRecordListEntity);

    void showLoadMoreError(boolean from);

    void updateEntityName(String entityName);

    void viewPhoto();

    View getActivityRootView();

    void resetSort();

    void refreshAdapter();

    void updateRow(int position, WorksheetRecordListEntity worksheetRecordListEntity);

    boolean isMenuShowing();

    void resetFilterAndRefresh();

    boolean isNewDefaultFilter();

    void setMoreItemVisible(int position, boolean visible);

    void clearReportId();
}
