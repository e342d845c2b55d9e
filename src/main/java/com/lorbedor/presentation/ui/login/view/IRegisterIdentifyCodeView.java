/*
 * Verification-code step of registration: show code errors and the resend wait, then move on to
 * setting a password.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRegisterIdentifyCodeView extends IBaseView {
    void showIdentifyCodeError(String error);
    void gotoSetPasswordPage();
    void showIdentifyCodeSendAgainLeftTime();
    void onModifyAccountSuccess();
}
