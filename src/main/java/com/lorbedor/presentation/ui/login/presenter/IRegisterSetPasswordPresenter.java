/*
 * Contract for finishing registration with the account, its verify code and the ticket pair.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRegisterSetPasswordPresenter extends IPresenter {
    void register(String countryCode, String strAccount, String verifyCode, String ticket, String randstr);
}
