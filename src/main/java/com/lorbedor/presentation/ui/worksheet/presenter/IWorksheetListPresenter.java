/*
 * Declares presenter operations for browsing worksheets: listing companies, loading worksheets for
 * one company, loading top worksheets, keyword search, and setting or clearing the top flag on a
 * worksheet.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorksheetListPresenter extends IPresenter {
    void getCompanys();

    void getWorksheetByCompanyId(WorkSheetsOfCompanyData workSheetsOfCompanyData);

    void getTopWorksheets();

    void searchWorksheets(String keyword);

    void editWorksheetTop(WorkSheet workSheet, boolean isTop);
}
