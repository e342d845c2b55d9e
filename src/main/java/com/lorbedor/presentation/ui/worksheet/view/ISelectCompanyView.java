/*
 * Declares one callback, on top of IBaseView, that passes a list of Company objects to the
 * implementing screen.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISelectCompanyView extends IBaseView {

    void renderCompanies(List<Company> companies);
}
