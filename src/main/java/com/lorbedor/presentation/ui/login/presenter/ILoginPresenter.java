/*
 * Contract for the login screen. It covers account-and-password login with a two-factor variant,
 * logins from third-party login info objects or codes, SSO through a URL plus an AuthEntity,
 * checking the result, and saving and showing the last account with its country code.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ILoginPresenter extends IPresenter {

    void validateAndLogin(String account, String pwd);

    void validateAndLoginTwoFactor(String account, String pwd, LoginTwoFactor loginTwoFactor);

    /**
     * Unlike the validate methods, takes explicit isInternal and loginByPassword flags plus a
     * token and its type.
     */
    void login(String account, String pwd, boolean isInternal, boolean loginByPassword, String token, String tokenType);

    void login(WxLoginInfo loginInfo);

    void login(XiaomiLoginInfo loginInfo);

    String getSSOLoginUrl();

    void ssoLoginSuccess(AuthEntity authEntity);

    void checkLoginResult(boolean isSaveLocal);

    void saveLastLoginAccount(String account, String countryCode);

    void showLastLoginAccount();

    void getWxAcceccToken(String appId, String secret, String code);

    void getWxUserInfo(WxLoginTokenResp wxLoginTokenResp);

    void getXiaomiUserInfo();

    void loginWorkWeiXin(String code);

}
