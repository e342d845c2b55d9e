/*
 * Presenter contract that lists print or export models for a worksheet view and requests PDF or
 * Word paths for a row.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectRowPrintExportModelPresenter extends IPresenter {
    void getModelList(String workSheetId, String viewId);
    /**
     * getPrintPdfPath and getPrintWordPath share one six-string signature.
     */
    void getPrintPdfPath(String type, String rowId, String fileName, String worksheetId, String viewId, String exportId);
    void getPrintWordPath(String type, String rowId, String fileName, String worksheetId, String viewId, String exportId);
    /**
     * Unlike the two path calls, this one takes a WorkSheetPrintModel and an int printType, and it
     * has no file name or export id.
     */
    void getPrintWordPdfPathByNet(WorkSheetPrintModel workSheetPrintModel, String type, String rowId, String workSheetId, String viewId, int printType);
}
