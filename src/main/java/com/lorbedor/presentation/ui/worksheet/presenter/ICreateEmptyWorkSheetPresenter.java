/*
 * Declares company data setup, saving a company id, returning a last company id as a String, and
 * creating a worksheet from a name, description and icon.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICreateEmptyWorkSheetPresenter extends IPresenter {

    void initCompanyData();

    void saveCompanyId(String companyId);

    String getLastCompanyId();

    void createWorkSheet(String name, String desc, String icon);
}
