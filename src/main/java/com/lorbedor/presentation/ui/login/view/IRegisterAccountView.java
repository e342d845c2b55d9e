/*
 * Account-entry step of registration: toggle the button, flag an existing account, or advance to
 * code verification.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRegisterAccountView extends IBaseView{
    void setBtnEnabled(boolean enabled);
    void gotoVerifyCodePage(String account, String countryCode);
    void showAccountExistError();
    void showGetOftenAction(String account);
}
