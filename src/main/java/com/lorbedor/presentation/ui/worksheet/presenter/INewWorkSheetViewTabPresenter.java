/*
 * Declares the presenter behind a worksheet view tab. It covers app and worksheet loading, view
 * permissions, paged record history and view listing. It also covers copying and deleting views,
 * filter loading and creation, an app apply request, description edits and worksheet detail. All
 * methods are void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface INewWorkSheetViewTabPresenter extends IPresenter {

    void getAppDetailAndWorkSheet(String workSheetId, String appId);

    /**
     * getNewViewPermission and getViewPermission have identical parameter lists, so only the
     * method name decides which one runs.
     */
    void getNewViewPermission(String worksheetId, String appId, String workSheetName);

    void getViewPermission(String worksheetId, String appId, String workSheetName);

    void getWorkSheetRecordHistory(String projectId, String worksheetId, int pageIndex, int pageSize,
                                   String sortControlId, String sortType, boolean isGetWorksheet, boolean getSystemControl,
                                   int status, String keywords, String filters, ArrayList<WorkSheetControlPermission> detailPermission,
                                   WorkSheetView workSheetView, WorksheetTemplateEntity entity);

    void getWorkSheetViews(String worksheetId, String appId);

    /**
     * getWorkSheetFilters is overloaded as (String, boolean) and (String, boolean, boolean). A
     * two-argument call always binds to this form, so the third flag cannot be left out to get a
     * default.
     */
    void getWorkSheetFilters(String worksheetId, boolean isPrivate);

    void  copyWorksheetView(String name, String viewId);

    void deleteWorksheetView(WorkSheetView worksheetView, String appId);

    void addAppApply(String content);

    void editDesc(String workSheetName, String id);

    void getWorkSheetFilters(String filterId, boolean focusId, boolean isDeleteFilter);

    void createFilter(String id, ArrayList<WorkSheetFilterItem> workSheetFilterItems, int logicJudgement, String appId, String viewId, WorkSheetDetail workSheetDetailInfo);

    void getWorkSheetDetail(String worksheetId);
}
