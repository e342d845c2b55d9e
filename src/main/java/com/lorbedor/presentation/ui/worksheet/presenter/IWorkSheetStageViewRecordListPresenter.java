/*
 * Declares the presenter contract for a list of records grouped by stage: paging one stage,
 * loading every stage, moving a row between stages and reading worksheet details. Its
 * getStageMoreData, getAllStageData and updateRowStage signatures match
 * IWorkSheetStageViewRecordFullScreenPresenter parameter for parameter, but it declares no filter
 * or view-management methods.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetStageViewRecordListPresenter extends IPresenter {

    /**
     * Differs from getAllStageData only in taking the WorkSheetRowStage to page instead of a
     * WorksheetTemplateControl.
     */
    void getStageMoreData(String viewId, String entityName, int pageIndex, int pageSize, String appId, String sortCid, boolean sortType, boolean isAll, int viewType, String keyWords, String optShareId, ArrayList<WorkSheetControlPermission> controlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity entity, String filterId, final WorkSheetRowStage rowStage, String groupFilters);

    void getAllStageData(final String viewId, final String entityName, int pageIndex, final int pageSize, String appId, String sortCid, boolean sortType, boolean isAll, final int viewType, final String keyWords, final String optShareId, final ArrayList<WorkSheetControlPermission> controlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity entity, String filterId, WorksheetTemplateControl control, String groupFilters);

    void updateRowStage(final String entityName, final String entityId, final WorkSheetRowStage rowStage, final String target, String appId, WorksheetTemplateControl control);

    /**
     * Unlike the full-screen contract's version, this variant also takes a viewId alongside the
     * worksheet and app ids.
     */
    void getAppWorkSheetDetailInfo(String workSheetId, String appId, String viewId);

    void getRelevanceWorkSheetDetail(String worksheetId);

    void setSpecialControlValue(WorksheetTemplateControl control);
}
