/*
 * Declares a report list fetch for a worksheet with separate refresh and clear flags but no page
 * index.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetReportListPresenter extends IPresenter {
    void getReportList(String worksheetId,boolean isRefresh,boolean isClear);
}
