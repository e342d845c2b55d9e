/*
 * Declares the user-session operations. Several login variants each emit an AuthEntity: plain,
 * LDAP, ones that add ticket, randStr and captchaType, loginTwoFactor and loginWorkWeiXin.
 * Alongside them are logout, reading and refreshing the current CurUser, onboarding status, a raw
 * body from a URL, and getPssIdByToken.
 */
package com.lorbedor.data.repository.user;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.user.OnboardStatus;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IUserRepository {

    Observable<AuthEntity> login(String user, String pwd);

    Observable<AuthEntity> loginLdap(String user, String pwd);

    /**
     * Takes the same credentials as login plus ticket, randStr and captchaType.
     */
    Observable<AuthEntity> loginValidate(String username, String password, String ticket, String randStr, String captchaType);

    Observable<AuthEntity> loginLdapValidate(String username, String password, String ticket, String randStr, String captchaType);

    Observable<AuthEntity> loginTwoFactor(String state, String sessionId);

    Observable<AuthEntity> loginWorkWeiXin(String code);

    Observable<Boolean> logout();

    Observable<CurUser> getMyInfo();

    Observable<CurUser> updateCurUserInfo();

    Observable<OnboardStatus> getOnBoardStatus();

    Observable<ResponseBody> getPrivateInfo(String url);

    Observable<String> getPssIdByToken();
}
