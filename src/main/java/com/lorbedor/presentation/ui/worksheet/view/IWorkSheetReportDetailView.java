/*
 * Declares report-detail callbacks over IBaseView, each taking one model: the report detail, a
 * page share entity or a worksheet template. The contract fixes no order among the three, so the
 * implementer must accept them in any sequence.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetReportDetailView extends IBaseView{
    void renderReportDetail(WorkSheetReportDetail originData);

    void renderShareEntity(CustomPageShareEntity customPageShareEntity);

    void renderTemplate(WorksheetTemplateEntity worksheetTemplateEntity);
}
