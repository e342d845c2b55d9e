/*
 * Contract for sending a code for a new account, or for a modification through sendModifyCode;
 * both take a country code, an account, a ticket and a randstr.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRegisterAccountPresenter extends IPresenter {
    void sendRegisterCode(String countryCode, String strAccount, String ticket, String randstr);

    void sendModifyCode(String countryCode, String strAccount,  String ticket, String randstr);
}
