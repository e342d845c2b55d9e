/*
 * Declares the presenter contract for a full-screen stage view of worksheet records. It covers
 * loading filters, paging one stage or loading every stage, creating a filter and moving a row to
 * another stage. It also covers reading worksheet details and view permissions, and deleting or
 * copying a view. Every method returns void, so an implementation must deliver its results through
 * some other channel than a return value.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetStageViewRecordFullScreenPresenter extends IPresenter {

    void getWorkSheetFilters(String worksheetId, boolean isFromCache);

    /**
     * Overloads the two-argument form with a third boolean; callers pick the overload by argument
     * count, and the worksheet id is named worksheetId in both.
     */
    void getWorkSheetFilters(String worksheetId, boolean fromCache, boolean isVisible);

    /**
     * Carries paging (pageIndex, pageSize), sort column and direction, keywords, share id, control
     * permissions, view, template, a String filterId and a group filter string, plus the single
     * WorkSheetRowStage to page; the rowStage parameter is what sets it apart from
     * getAllStageData.
     */
    void getStageMoreData(String viewId, String entityName, int pageIndex, int pageSize, String appId, String sortCid, boolean sortType, boolean isAll, int viewType, String keyWords, String optShareId, ArrayList<WorkSheetControlPermission> controlPermissions,final WorkSheetView workSheetView, final WorksheetTemplateEntity entity, String filterId, WorkSheetRowStage rowStage, String groupFilters);

    /**
     * Takes the same inputs as getStageMoreData except that a WorksheetTemplateControl replaces
     * the WorkSheetRowStage.
     */
    void getAllStageData(final String viewId, final String entityName, int pageIndex, final int pageSize, String appId, String sortCid, boolean sortType, boolean isAll, final int viewType, final String keyWords, final String optShareId, final ArrayList<WorkSheetControlPermission> controlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity entity, String filterId, WorksheetTemplateControl control, String groupFilters);

    /**
     * Here filterId is an int, while the stage-data methods take filterId as a String, so callers
     * holding one form must convert to the other.
     */
    void createFilter(String worksheetId, ArrayList<WorkSheetFilterItem> filterItems, int filterId, String filterName, String viewId, WorkSheetDetail detail);

    /**
     * Takes the entity and row ids, the row's current WorkSheetRowStage, a target string, the app
     * id and the control that defines the stages.
     */
    void updateRowStage(String entityName, String entityId, WorkSheetRowStage workSheetRowStage, String target, String appId, WorksheetTemplateControl control);

    void getAppWorkSheetDetailInfo(String workSheetId, String appId);

    void getRelevanceWorkSheetDetail(String worksheetId);

    void deleteWorksheetView(WorkSheetView workSheetView, String appId);

    void copyWorksheetView(String worksheetId, String viewName);

    void getViewPermission(String workSheetId, String viewId, String appId);

    void setSpecialControlValue(WorksheetTemplateControl control);
}
