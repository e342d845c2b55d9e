/*
 * Declares two record-history calls, getWorkSheetRecordHistory and searchWorkSheetRecordHistory,
 * whose twenty parameters match name for name and in order. Paging is given as pageIndex plus
 * pageSize. The parent arguments (parentId, parentControlType, parentRowDataSource) sit between
 * the worksheet context and the trailing app, view and control names.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IMultipleLevelSelectDatasPresenter extends IPresenter {
    /**
     * Adjacent Strings such as sortControlId and sortType, or keywords and filters, can be swapped
     * without a compile error, so keep callers in this order.
     */
    void getWorkSheetRecordHistory(String projectId, String worksheetId, int pageIndex, int pageSize,
                                   String sortControlId, String sortType, boolean isGetWorksheet, boolean getSystemControl,
                                   int status, String keywords, String filters, ArrayList<WorkSheetControlPermission> detailPermission,
                                   WorkSheetView workSheetView, WorksheetTemplateEntity entity, String parentId, int parentControlType,
                                   WorksheetRecordListEntity parentRowDataSource, String appId, String viewId, String controlName);

    void searchWorkSheetRecordHistory(String projectId, String worksheetId, int pageIndex, int pageSize,
                                      String sortControlId, String sortType, boolean isGetWorksheet, boolean getSystemControl,
                                      int status, String keywords, String filters, ArrayList<WorkSheetControlPermission> detailPermission,
                                      WorkSheetView workSheetView, WorksheetTemplateEntity entity, String parentId, int parentControlType,
                                      WorksheetRecordListEntity parentRowDataSource, String appId, String viewId, String controlName);
}
