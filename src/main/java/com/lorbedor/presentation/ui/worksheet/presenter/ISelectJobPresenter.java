/*
 * Presenter contract with one void call taking a company id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectJobPresenter extends IPresenter {
    void getCompanyJobs(String companyId);
}
