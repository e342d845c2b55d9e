/*
 * Presenter contract for choosing a company, with one call to load the company list and one to
 * refresh it.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IChooseCompanyPresenter extends IPresenter {
    void getCompanyListFormDB();
    void refreshCompanyList();
}
