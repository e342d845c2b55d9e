/*
 * Navigation between registration steps; unlike its sibling views it does not extend IBaseView.
 */
package com.lorbedor.presentation.ui.login.view;

public interface IRegisterRouteView {
    void gotoIdentifyCodePage(String account, String sendAccount, String encryptPassword, String sendPassword);
    void gotoSetPasswordPage(String account, String sendPassword, String identifyCode);
    void gotoInputAccountPage();
}
