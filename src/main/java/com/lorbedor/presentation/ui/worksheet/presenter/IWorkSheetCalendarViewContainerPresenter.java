/*
 * Presenter contract with one void call that pages worksheet records for a view over a time range
 * given as start and end strings. It takes the same parameters as the scheduling contract's
 * getWorkSheetRecordHistory, plus a trailing keyWords string.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetCalendarViewContainerPresenter extends IPresenter {
    void getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, int pageSize, String startTime, String endTime, boolean isFilter, boolean isCache, int sortFiledControlType, String sortId, String filterContent, ArrayList<WorkSheetControlPermission> data, WorkSheetView workSheetView, WorksheetTemplateEntity data1, String keyWords);
}
