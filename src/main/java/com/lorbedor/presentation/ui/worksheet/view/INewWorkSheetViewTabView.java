/*
 * Declares the contract for a tabbed worksheet screen that lists views and filters, on top of
 * IBaseView. It has callbacks for filter lists, views, worksheet detail and view permissions, plus
 * getAppId and getWorkSheetId, which report the ids the screen was opened with. Copy and delete
 * results come back as the WorkSheetView concerned.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface INewWorkSheetViewTabView extends IBaseView {

    /**
     * This version takes only an int. The record-list interface's intoErrorActivity takes both a
     * code and a message.
     */
    void intoErrorActivity(int errorType);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilters);

    void refreshFilterList();

    void setApplyDisabled();

    void refreshDetailTitle(WorkSheetDetail workSheetDetail);

    void showFilterDialog();

    void createFilterSuccess(WorkSheetFilterList workSheetFilterList);

    void renderWorkSheetDetail(AppDetailDataWorksheetData appDetailDataWorksheetData);

    void renderWorkSheetViews(ArrayList<WorkSheetView> workSheetViews);

    /**
     * succech is a primitive flag, so it is never null. desc comes with it whether the flag is
     * true or false.
     */
    void renderDescResult(boolean succech,String desc);

    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData viewPermissionData);

    void renderFirstEntity(WorksheetRecordListEntity firstEntity);

    String getAppId();

    String getWorkSheetId();

    void copyViewSuccess(WorkSheetView copyView);

    void deleteViewSuccess(WorkSheetView deleteView);

    /**
     * Has the same signature as renderViewPermissionIntoBatch. The two exist as separate methods
     * so an implementation can handle the two deliveries differently.
     */
    void renderNewViewPermissionIntoBatch(WorkSheetViewPermissionData viewPermissionData);

    void showJoinAppView();
}
