/*
 * Declares the presenter contract for a record's tabbed screen. Through void methods keyed by app,
 * worksheet, view or row ids, it requests worksheet info, the comment count, workflow detail,
 * button info, view field permissions and the row itself.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetRecordTabPresenter extends IPresenter {
    void getWorkSheetInfo(String appId, String worksheetId, boolean makeKeyValueControl, RowDetailData rowDetailData, boolean isDraftAuth);

    void getCommentNum(String rowId);

    void getWorkFlowDetail(String workFlowId, String workFlowType, ArrayList<WorkflowFormProperties> properties);

    void getButtonInfo(String appId, String worksheetId, String viewId, String rowId);

    void getViewFieldPermission(String appId, String worksheetId, String viewId);

    /**
     * viewType sits third, before rowId. getComplexJson and needClearControl are trailing flags
     * that the record detail fragment's getRowById does not have.
     */
    void getRowById(String appId, String worksheetId, int viewType, String rowId, String viewId, boolean isEdit, WorkSheetView workSheetView, boolean getComplexJson, boolean needClearControl);
}
