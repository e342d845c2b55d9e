/*
 * Contract a login presenter calls to update the login screen. It fills in a saved account and
 * password, flags form errors and clears them through resetFormError, and plays loading, success
 * and error animations. It also renders the token response and user info from the Wx login and
 * routes to the registration or API settings pages.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.app.common.Callback;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;

public interface ILoginView extends IBaseView {

    void showInnerTips();

    void showAccount(String account);

    void showPassword(String password);

    void showAccountRequired();

    void showPasswordError();

    void showAccountInvalid();

    void showPasswordInvalid();

    void resetFormError();

    /**
     * Passes what the view needs after a login: SaaS mode, first-login flag, id, token and a
     * dialog string.
     */
    void showLoginAnim(boolean isSaas, boolean isFirstLogin, String id, String token, String dialog);

    void stopLoadingAnim();

    void showLoginSuccess();

    void showLoginErrorAnim(Callback callback);

    void showEnterPageAnim();

    void renderWxLoginAccessToken(WxLoginTokenResp wxLoginTokenResp);

    void renderLoginUserInfo(WxLoginUserinfoData userinfo);

    void subscribeRegisterAccountExistsError(RegisterAccountExistEvent event);

    void gotoRegisterPage();

    void gotoApiSettingPage();

    void setEncryptPassword(String encryptPassword);

    void showLoginValCode();

    /**
     * 显示两步验证弹窗
     *
     * @param account 用户名
     */
    void twoFactorState(String account);

    void showAccountError();
}
