/*
 * Declares the report detail presenter: worksheet detail by id, filter detail and report loading
 * from a WorkSheetReport, and a share entity by share id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetReportDetailPresenter extends IPresenter {
    void getWorkSheetDetail(String worksheetId);
    void getFilterDetail(WorkSheetReport workSheetReport);
    void getShareEntity(String shareId);
    void loadReportDetail(WorkSheetReport workSheetReport);
}
