/*
 * Declares the callbacks a full-screen stage view of worksheet records receives. Stage data
 * arrives in two ways: renderAllStageData takes the whole history, and renderMoreData takes one
 * stage with its history. Filters, view copy and delete, drag results and view permissions each
 * have their own callback.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetStageViewRecordFullScreenView extends IBaseView {

    /**
     * Takes AppDetailDataWorksheetData, while renderRelevanceWorkSheetDetail below takes
     * WorkSheetDetail, so the two details are separate types.
     */
    void renderWorkSheetDetail(AppDetailDataWorksheetData workSheetDetail);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> filterIds);

    void renderAllStageData(WorkSheetRecordHistoryEntity history);

    void renderMoreData(WorkSheetRowStage rowStage, WorkSheetRecordHistoryEntity history);

    void showFilterDialog();

    void createFilterSuccess(WorkSheetFilterList workSheetFilterList);

    void refreshFilterList();

    void deleteViewSuccess(WorkSheetView workSheetView);


    void intoErrorActivity(int errorCode, String errorMessage);

    void copyViewSuccess(WorkSheetView workSheetView);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void dragSuccess(boolean isRefresh);

    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData);
}
