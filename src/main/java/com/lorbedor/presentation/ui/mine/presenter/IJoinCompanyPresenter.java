/*
 * Presenter contract for looking up a company by code and proceeding to join it after
 * verification.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IJoinCompanyPresenter extends IPresenter {

    void getVerifyCodeImage();

    void queryCompanyName(String code);

    void queryCompanyNameIntoNext(String code);

    void nextStep(String companyCode, String verifyCode, String ticket, String randstr);

}
