/*
 * Declares the contract for choosing a print or export model, on top of IBaseView. It receives a
 * list of WorkSheetPrintModel items and a file path for either a Word or a PDF preview.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface ISelectRowPrintExportModelView extends IBaseView {
    void renderModelList(ArrayList<WorkSheetPrintModel> list);

    /**
     * Both preview callbacks take only a file path string. Which method is called tells the
     * implementation the file type.
     */
    void intoWordPreview(String filePath);

    void intoPdfPreview(String filePath);
}
