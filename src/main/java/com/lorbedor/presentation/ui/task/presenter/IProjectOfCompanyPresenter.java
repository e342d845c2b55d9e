/*
 * Presenter contract for a company's project list: it loads the list by company id, or refreshes
 * the page.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectOfCompanyPresenter extends IPresenter {
    void getProjectOfCompany(String companyId);
    void refreshPage(String companyId);
}
