/*
 * Runs logins and user lookups against the login, passport and user services reached through
 * ApiServiceProxy, and keeps results in the shared GlobalEntity. Each login variant stores every
 * emitted AuthEntity in GlobalEntity; unlike TokenRepositoryImpl, it does not call save on it.
 * getMyInfo returns the cached CurUser when one is present. Otherwise it falls back to
 * updateCurUserInfo, which fetches the user, saves it and caches it. logout contacts the server
 * only when a token exists.
 */
package com.lorbedor.data.repository.user.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.ParameterErrorException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.user.OnboardStatus;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.net.passport.IPassportService;
import com.lorbedor.data.net.user.IUserService;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.util.BuildInfoUtil;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserRepositoryImpl implements IUserRepository {
    ApiServiceProxy mApiServiceProxy;
    /**
     * Shared session state. Calls read the token and cached user from it; logins and
     * updateCurUserInfo write to it.
     */
    GlobalEntity mGlobalEntity;
    IAppParam mAppParam;

    @Inject
    public UserRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IAppParam appParam) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
        mAppParam = appParam;
    }

    @Override
    public Observable<AuthEntity> login(String user, String password) {
        // Sends the grant type "password", the app key and secret, and device info with the
        // credentials.
        return getService().login(
                mAppParam.getAppKey(), mAppParam.getAppSecret(), "password", user, password, BuildInfoUtil.DEVICE_INFO)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        // doOnNext runs before the value reaches subscribers, so downstream code
                        // can already read the new AuthEntity from GlobalEntity.
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    @Override
    public Observable<AuthEntity> loginLdap(String user, String password) {
        // Sends only the app key with the credentials; the secret and device info used by login
        // are not included.
        return getService().loginLdap(mAppParam.getAppKey(), user, password)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    @Override
    public Observable<AuthEntity> loginValidate(String username, String password, String ticket, String randStr, String captchaType) {
        // Same request as login with ticket, randStr and captchaType added.
        return getService().loginValidate(
                mAppParam.getAppKey(), mAppParam.getAppSecret(), "password", username, password, ticket, randStr, captchaType, BuildInfoUtil.DEVICE_INFO)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    @Override
    public Observable<AuthEntity> loginTwoFactor(String state, String sessionId) {
        // Carries the app key and secret with state and sessionId. No username or password is
        // sent.
        return getService().loginTwoFactor(mAppParam.getAppKey(), mAppParam.getAppSecret(), state, sessionId)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    @Override
    public Observable<AuthEntity> loginLdapValidate(String username, String password, String ticket, String randStr, String captchaType) {
        // Same shape as loginLdap with the three extra fields.
        return getService().loginLdapValidate(mAppParam.getAppKey(), username, password, ticket, randStr, captchaType)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    @Override
    public Observable<AuthEntity> loginWorkWeiXin(String code) {
        // Only the app key and code are sent.
        return getService().loginWorkWeiXin(mAppParam.getAppKey(), code)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    /**
     * A service is requested from the proxy on each call. All login variants, getPrivateInfo and
     * getPssIdByToken go through here.
     */
    private ILoginService getService() {
        return mApiServiceProxy.getProxy(ILoginService.class);
    }

    @Override
    public Observable<Boolean> logout() {
        // With a null or empty token nothing is sent, and true is emitted right away.
        if (!TextUtils.isEmpty(mGlobalEntity.getToken())) {
            // This is the only call made through getNoProxy. The Void result maps to true, while a
            // failed request reaches the subscriber as an error, not as false.
            return mApiServiceProxy.getNoProxy(ILoginService.class).logout(mGlobalEntity.getToken())
                    .map(new Func1<Void, Boolean>() {
                        @Override
                        public Boolean call(Void aVoid) {
                            return true;
                        }
                    });
        }

        return Observable.just(true);
    }

    @Override
    public Observable<CurUser> getMyInfo() {
        // The cached user wins whenever isNull reports false. getCurUser must not return null
        // here.
        if (!mGlobalEntity.getCurUser().isNull()) {
            return Observable.just(mGlobalEntity.getCurUser());
        }

        // A fetch happens only when both an AuthEntity and a non-empty token exist. Otherwise
        // ParameterErrorException is emitted with no request.
        if (mGlobalEntity.getAuthEntity() != null && !TextUtils.isEmpty(mGlobalEntity.getToken())) {
            return updateCurUserInfo();
        }

        return Observable.error(new ParameterErrorException());
    }

    @Override
    public Observable<CurUser> updateCurUserInfo() {
        // save is called before setUser. A failed fetch emits nothing, so the previous cached user
        // stays in place.
        return mApiServiceProxy.getProxy(IPassportService.class).getPassportDetail(mGlobalEntity.getToken())
                .doOnNext(new Action1<CurUser>() {
                    @Override
                    public void call(CurUser curUser) {
                        curUser.save();
                        mGlobalEntity.setUser(curUser);
                    }
                });
    }

    @Override
    public Observable<OnboardStatus> getOnBoardStatus() {
        // Passes the current token as-is, with no empty check, unlike getMyInfo and logout.
        return mApiServiceProxy.getProxy(IUserService.class).getOnboardingStatus(mGlobalEntity.getToken());
    }

    @Override
    public Observable<ResponseBody> getPrivateInfo(String url) {
        // The URL goes through ILoginService unchanged, and the raw body is returned.
        return getService().getPrivateInfo(url);
    }

    @Override
    public Observable<String> getPssIdByToken() {
        // Uses whatever token GlobalEntity holds at call time.
        return getService().getPssIdByToken(mGlobalEntity.getToken());
    }
}
