/*
 * View contract extending IBaseView that renders a Company and receives the WorkSheet produced by
 * a successful creation.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICreateEmptyWorksheetView extends IBaseView {
    void renderCompany(Company company);

    void onSuccessCreate(WorkSheet workSheet);
}
