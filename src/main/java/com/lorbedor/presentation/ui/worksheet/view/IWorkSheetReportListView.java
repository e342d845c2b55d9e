/*
 * Declares a report list contract over IBaseView: showing or hiding an empty state, rendering list
 * data with first-load and clear flags, and success or error results for a single report's detail.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetReportListView extends IBaseView{

    void showEmptyView();

    void hideEmptyView();

    void renderData(WorkSheetReportListData json, boolean isFirstLoad, boolean isClear);

    void renderReportDetail(WorkSheetReport appData, WorkSheetReportDetail originData);

    /**
     * Only the report itself is passed on error, so the implementer receives no cause.
     */
    void renderReportDetailError(WorkSheetReport appData);
}
