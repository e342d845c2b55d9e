/*
 * Presenter contract with two void paging calls, both of which take a currentPosition int and a
 * token.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetDetailActivityPresenter extends IPresenter {
    /**
     * Takes the common record paging parameters plus a stageId, a token and currentPosition.
     */
    void getStageMoreData(String worksheetId, String viewId, int pageIndex, int pageSize, String startTime, String endTime, boolean isFilter, boolean isCache, int sortFiledControlType, String sortId, String filterContent, ArrayList<WorkSheetControlPermission> data, WorkSheetView workSheetView, WorksheetTemplateEntity data1, String stageId, String token, int currentPosition);
    /**
     * Pages by a page number and a lastStamp string instead of a page index and size.
     */
    void getMoreDataIds(int currentPosition, int page, String token, String lastStamp, String accountId, WorkSheetView workSheetView);
}
