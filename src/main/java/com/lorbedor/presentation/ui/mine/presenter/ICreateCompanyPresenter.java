/*
 * Declares the presenter contract for creating a company from a name, code and verification code.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICreateCompanyPresenter extends IPresenter {
    void createCompany(String name, String code, String verifyCode);
}
