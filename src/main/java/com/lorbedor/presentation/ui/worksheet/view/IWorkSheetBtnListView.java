/*
 * Declares the contract for a row's button list, on top of IBaseView. It receives the results of
 * delete, copy and process actions, along with row detail, company, worksheet detail and app
 * detail, and it has hooks to refresh the bottom area and hide the refresh indicator.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetBtnListView extends IBaseView {

    void deletesSuccess(String rowId);

    /**
     * The copied rows come with their history entity in a single call.
     */
    void copyRowSuccess(ArrayList<WorksheetRecordListEntity> rows, WorkSheetRecordHistoryEntity recordHistories);

    void renderRowDetailData(RowDetailData rowDetailData);

    /**
     * workflowResult is a boxed Boolean and can be null by type. The triggering WorkSheetRowBtn is
     * passed with it, so the implementation knows which button the result belongs to.
     */
    void startProcessResult(Boolean workflowResult, WorkSheetRowBtn btn);

    void renderCompany(Company company);

    /**
     * Worksheet detail and app detail arrive together in one call.
     */
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, AppDetailData appDetailData);

    void renderRowBtns(ArrayList<WorkSheetRowBtn> btns);

    void refreshBottomShow();

    void hideRefresh();
}
