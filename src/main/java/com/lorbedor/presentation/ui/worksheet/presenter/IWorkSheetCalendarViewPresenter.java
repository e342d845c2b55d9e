/*
 * Presenter contract for a calendar view that loads records for a time range and adds one record
 * together with its view and control permission list.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetCalendarViewPresenter extends IPresenter {
    /**
     * Takes no worksheet or view id string, unlike the container and scheduling calls; the view
     * comes in as a WorkSheetView, and there are extra time and extra strings.
     */
    void getWorkSheetRecordHistory(String startTime, String endTime, int pageIndex, int pageSize, boolean isCache, int sortFiledControlType, String sortId, String filterContent, WorkSheetView workSheetView, WorksheetTemplateEntity data1, String time, String extra);
    void addRecord(WorkSheetRecordHistoryEntity entity, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissionList);
}
