/*
 * Declares a report list fetch for a worksheet that takes a refresh flag and an explicit int page
 * index.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetReportDetailViewPagerPresenter extends IPresenter {
    void getReportList(String worksheetId,boolean isRefresh,int selfPageIndex);
}
