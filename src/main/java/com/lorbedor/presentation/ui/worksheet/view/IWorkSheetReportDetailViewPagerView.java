/*
 * Declares a report pager contract: one callback receives list data, and two take no arguments and
 * move to the next or previous page.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetReportDetailViewPagerView extends IBaseView {

    void renderData(WorkSheetReportListData json);

    void goToNext();

    void goToPrevious();
}
