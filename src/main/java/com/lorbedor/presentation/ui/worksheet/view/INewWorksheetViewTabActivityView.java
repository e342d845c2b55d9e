/*
 * Declares a single callback, on top of IBaseView, that gives the implementing screen a Company.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface INewWorksheetViewTabActivityView extends IBaseView {

    void renderCompanyWaterMartShow(Company company);
}
