/*
 * Presenter contract for a calendar scheduling view whose three void calls all page worksheet
 * records. Each call takes a worksheet and view id, a page index and size, start and end times,
 * and sort and filter settings. Each also takes control permissions, the view and the template.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetCalendarSchedulingPresenter extends IPresenter {
    /**
     * Only this call takes isFilter; both scheduled overloads below lack it.
     */
    void getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, int pageSize, String startTime, String endTime, boolean isFilter, boolean isCache, int sortFiledControlType, String sortId, String filterContent, ArrayList<WorkSheetControlPermission> data, WorkSheetView workSheetView, WorksheetTemplateEntity data1);
    void getScheduledWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, int pageSize, String startTime, String endTime, boolean isCache, int sortFiledControlType, String sortId, String filterContent, ArrayList<WorkSheetControlPermission> data, WorkSheetView workSheetView, WorksheetTemplateEntity data1);
    /**
     * Identical to the overload above apart from a trailing isToApi flag.
     */
    void getScheduledWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, int pageSize, String startTime, String endTime, boolean isCache, int sortFiledControlType, String sortId, String filterContent, ArrayList<WorkSheetControlPermission> data, WorkSheetView workSheetView, WorksheetTemplateEntity data1, boolean isToApi);
}
