/*
 * Declares how a worksheet list screen receives company-grouped worksheets, search results, pinned
 * worksheets, single-entry refreshes, an empty state and pin results.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorksheetListView extends IBaseView {

    void loadSearchDataList(ArrayList<WorkSheetsOfCompanyData> datas);

    void loadCompanyWorkSheetData(ArrayList<WorkSheetsOfCompanyData> data);

    void refreshAdapter(WorkSheetsOfCompanyData data);

    void loadTopWorkSheets(ArrayList<WorkSheet> datas);

    void showEmpty();

    /**
     * Receives the affected worksheet together with its isTop state.
     */
    void renderWorkSheetTopResult(WorkSheet oldModel, boolean isTop);
}
