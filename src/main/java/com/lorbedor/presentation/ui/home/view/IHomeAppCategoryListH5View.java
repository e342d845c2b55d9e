/*
 * View callback for the H5 app-category screen, which receives the companies and the pss id
 * bundled in one object.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.app.CompanyListAndPssId;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IHomeAppCategoryListH5View extends IBaseView {
    void renderCompanies(CompanyListAndPssId companyListAndPssId);
}
