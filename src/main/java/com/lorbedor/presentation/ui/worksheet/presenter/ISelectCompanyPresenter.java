/*
 * Presenter contract with one void call, getCompanies, taking a lastStamp string.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectCompanyPresenter extends IPresenter {
    void getCompanies(String lastStamp);
}
