package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.Callback;
import com.lorbedor.app.utils.RSA;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Logs in with account and password (plain or LDAP, with or without a captcha ticket), after a
 * two-factor check, through SSO, WeChat, Xiaomi or WeCom. The request runs while the view plays
 * its loading animation; the view then calls checkLoginResult, which goes home (or back to the
 * authorizing app) or replays the form with the error.
 */
public class LoginPresenter<T extends ILoginView> extends BasePresenter<T> implements ILoginPresenter {

    /**
     * error_code of a refused oauth2/access_token answer: unknown account, wrong password, a
     * captcha is required, a two-factor check is required (data, read as the AuthEntity, holds
     * the state for twofactor.htm).
     */
    public static final int ERROR_ACCOUNT_NOT_EXIST = 10001;
    public static final int ERROR_PASSWORD = 10002;
    public static final int ERROR_NEED_CAPTCHA = 10003;
    public static final int ERROR_NEED_TWO_FACTOR = 10004;

    /**
     * The public key the account and password are encrypted with before a password login, here and
     * after registration (RegisterSetPasswordPresenter): the server's own, from the setting
     * "rsa_public_key" (a server deployed for the app writes it there), else this one.
     */
    static final String KEY_RSA_PUBLIC_KEY = "rsa_public_key";
    static final String RSA_PUBLIC_KEY = "MIGfMA0GCSuHVFu8XGZWEKWSA4TUQOWQpLGPkEN2loJMfii8mIBspk5Mc8/r+7strzUwM/WtO4nSYdauCSkf5shQnQG5VNWOSYsxNc6fRfsdHmYDMotDNv8NwFUf5WFvyT7vhVV6/JcHLxiBIRQ9Xf35BvU7Uie4ONfk7QI5MtLDdOaATeFTSA3n3XyhThNjSsWyr+HQE+SAlQvFQaHLRMKN";

    static String rsaPublicKey(IPreferenceManager preferences) {
        return preferences.get(KEY_RSA_PUBLIC_KEY, RSA_PUBLIC_KEY);
    }

    static final String CAPTCHA_TYPE = "1";
    static final String KEY_LAST_LOGIN_ACCOUNT = "last_login_account";
    static final String KEY_LAST_LOGIN_COUNTRY_CODE = "last_login_country_code";

    private final CurUserViewData mCurUserViewData;
    private final OauthViewData mOauthViewData;
    private final IAppParam mAppParam;
    private final GlobalEntity mGlobalEntity;

    /**
     * The outcome of the last request, read by checkLoginResult: the user on success, else the
     * error.
     */
    private CurUser mLoginUser;
    private Throwable mLoginError;
    private String mLoginAccount;

    public LoginPresenter(CurUserViewData curUserViewData, OauthViewData oauthViewData, IAppParam appParam, GlobalEntity globalEntity) {
        mCurUserViewData = curUserViewData;
        mOauthViewData = oauthViewData;
        mAppParam = appParam;
        mGlobalEntity = globalEntity;
    }

    @Override
    public void validateAndLogin(String account, String pwd) {
        mView.resetFormError();
        if (TextUtils.isEmpty(account)) {
            mView.showAccountRequired();
            return;
        }
        // An LDAP account is a plain user name; otherwise the account is an e-mail or a phone
        // number.
        boolean isLdap = util().preferenceManager().get("IS_LDAP_LOGIN", false);
        if (!isLdap && !PatternUtils.patternEmail(account) && !account.matches("\\+?[\\d -]{5,20}")) {
            mView.showAccountInvalid();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            mView.showPasswordInvalid();
            return;
        }
        // The view reads the fields again when its animation reaches the request.
        mView.showLoginAnim(true, true, "", "", "");
    }

    @Override
    public void validateAndLoginTwoFactor(String account, String pwd, LoginTwoFactor loginTwoFactor) {
        if (loginTwoFactor == null || TextUtils.isEmpty(loginTwoFactor.state)) {
            return;
        }
        mLoginAccount = account;
        subscribeLogin(mCurUserViewData.loginTwoFactor(loginTwoFactor.state, loginTwoFactor.sessionId, util().preferenceManager()));
    }

    /**
     * isEncryptName and isEncryptPassword say whether the value is still plain and must be
     * encrypted here; a non-empty ticket (with its randStr) answers a captcha.
     */
    @Override
    public void login(String account, String pwd, boolean isEncryptName, boolean isEncryptPassword, String ticket, String randStr) {
        mLoginAccount = account;
        String name = account;
        String password = pwd;
        try {
            if (isEncryptName) {
                name = RSA.encryptWithKey(rsaPublicKey(util().preferenceManager()), account);
            }
            if (isEncryptPassword) {
                password = RSA.encryptWithKey(rsaPublicKey(util().preferenceManager()), pwd);
                mView.setEncryptPassword(password);
            }
        } catch (Exception e) {
            onLoginResult(null, e);
            return;
        }
        boolean isLdap = util().preferenceManager().get("IS_LDAP_LOGIN", false);
        Observable<CurUser> request;
        if (!TextUtils.isEmpty(ticket)) {
            request = isLdap
                    ? mCurUserViewData.loginLdapValidate(name, password, ticket, randStr, CAPTCHA_TYPE, util().preferenceManager())
                    : mCurUserViewData.loginValidate(name, password, ticket, randStr, CAPTCHA_TYPE, util().preferenceManager());
        } else {
            request = isLdap
                    ? mCurUserViewData.loginLdap(name, password, util().preferenceManager())
                    : mCurUserViewData.login(name, password, util().preferenceManager());
        }
        subscribeLogin(request);
    }

    /**
     * A third-party login answers with the bound account, which then logs in; an unbound account
     * goes to registration, which binds it afterwards (RegisterSetPasswordPresenter).
     */
    @Override
    public void login(WxLoginInfo loginInfo) {
        loginByThirdParty(mOauthViewData.loginWeixin(loginInfo), ThirdAuthEntity.ThirdPlatformType.WEIXIN);
    }

    @Override
    public void login(XiaomiLoginInfo loginInfo) {
        loginByThirdParty(mOauthViewData.loginXiaomi(loginInfo), ThirdAuthEntity.ThirdPlatformType.XIAOMI);
    }

    private void loginByThirdParty(Observable<ThirdAuthEntity> request, final int platformType) {
        request.compose(RxUtil.<ThirdAuthEntity>commonWithDialog(mView))
                .compose(this.<ThirdAuthEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ThirdAuthEntity>() {
                    @Override
                    public void onNext(ThirdAuthEntity entity) {
                        if (entity.success && entity.data != null && !TextUtils.isEmpty(entity.data.userName)) {
                            mLoginAccount = null;
                            subscribeLogin(mCurUserViewData.login(entity.data.userName, entity.data.password, util().preferenceManager()));
                        } else {
                            entity.platformType = platformType;
                            MDEventBus.getBus().postSticky(entity);
                            mView.gotoRegisterPage();
                        }
                    }
                });
    }

    @Override
    public String getSSOLoginUrl() {
        return NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "sso.htm?app_key=" + mAppParam.getAppKey();
    }

    /**
     * The SSO page hands over a token only; it becomes the current one before the profile is read.
     */
    @Override
    public void ssoLoginSuccess(AuthEntity authEntity) {
        mGlobalEntity.setAuthEntity(authEntity);
        mLoginAccount = null;
        subscribeLogin(mCurUserViewData.getSSOLoginUserInfo(authEntity, util().preferenceManager()));
    }

    private void subscribeLogin(Observable<CurUser> request) {
        mLoginUser = null;
        mLoginError = null;
        request.compose(RxUtil.<CurUser>applyAsySchedulers())
                .compose(this.<CurUser>bindToDestroyEvent())
                .subscribe(new Subscriber<CurUser>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoginResult(null, e);
                    }

                    @Override
                    public void onNext(CurUser curUser) {
                        onLoginResult(curUser, null);
                    }
                });
    }

    private void onLoginResult(CurUser curUser, Throwable error) {
        mLoginUser = curUser;
        mLoginError = curUser == null && error == null ? new APIException(getString(R.string.login_failed_please_retry_later)) : error;
        mView.stopLoadingAnim();
    }

    @Override
    public void checkLoginResult(boolean isJustForAuthorize) {
        if (mLoginUser != null) {
            if (!TextUtils.isEmpty(mLoginAccount)) {
                saveLastLoginAccount(mLoginAccount, util().preferenceManager().get(KEY_LAST_LOGIN_COUNTRY_CODE, ""));
            }
            if (isJustForAuthorize) {
                LoginAuthEvent event = new LoginAuthEvent();
                event.mCurUser = mLoginUser;
                MDEventBus.getBus().post(event);
                mView.finishView();
            } else {
                mView.showLoginSuccess();
            }
            return;
        }
        if (mLoginError == null) {
            return;
        }
        final Throwable error = mLoginError;
        mLoginError = null;
        mView.showLoginErrorAnim(new Callback<Void>() {
            @Override
            public Void execute() {
                showLoginError(error);
                return null;
            }
        });
    }

    private void showLoginError(Throwable error) {
        if (error instanceof APIException) {
            APIException e = (APIException) error;
            switch (e.errorCode) {
                case ERROR_ACCOUNT_NOT_EXIST:
                    mView.showAccountError();
                    return;
                case ERROR_PASSWORD:
                    mView.showPasswordError();
                    return;
                case ERROR_NEED_CAPTCHA:
                    mView.showLoginValCode();
                    return;
                case ERROR_NEED_TWO_FACTOR:
                    mView.twoFactorState(e.data instanceof AuthEntity ? ((AuthEntity) e.data).state : "");
                    return;
                default:
                    break;
            }
        }
        mView.showError(error);
        // The inner-network hint stands for a server that could not be reached; a server's own
        // reason stays shown.
        if (!(error instanceof APIException)) {
            mView.showInnerTips();
        }
    }

    @Override
    public void saveLastLoginAccount(String account, String countryCode) {
        util().preferenceManager().put(KEY_LAST_LOGIN_ACCOUNT, account);
        util().preferenceManager().put(KEY_LAST_LOGIN_COUNTRY_CODE, countryCode == null ? "" : countryCode);
    }

    @Override
    public void showLastLoginAccount() {
        String account = util().preferenceManager().get(KEY_LAST_LOGIN_ACCOUNT, "");
        if (!TextUtils.isEmpty(account)) {
            mView.showAccount(account);
        }
    }

    @Override
    public void getWxAcceccToken(String appId, String secret, String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId + "&secret=" + secret
                + "&code=" + code + "&grant_type=authorization_code";
        getWxJson(url, WxLoginTokenResp.class).subscribe(new SimpleSubscriber<WxLoginTokenResp>() {
            @Override
            public void onNext(WxLoginTokenResp resp) {
                mView.renderWxLoginAccessToken(resp);
            }
        });
    }

    @Override
    public void getWxUserInfo(WxLoginTokenResp wxLoginTokenResp) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + wxLoginTokenResp.accessToken
                + "&openid=" + wxLoginTokenResp.openid;
        getWxJson(url, WxLoginUserinfoData.class).subscribe(new SimpleSubscriber<WxLoginUserinfoData>() {
            @Override
            public void onNext(WxLoginUserinfoData userinfo) {
                mView.renderLoginUserInfo(userinfo);
            }
        });
    }

    private <R> Observable<R> getWxJson(String url, final Class<R> type) {
        return mOauthViewData.getWxAccesstoken(url)
                .map(new Func1<ResponseBody, R>() {
                    @Override
                    public R call(ResponseBody body) {
                        try {
                            return new Gson().fromJson(body.string(), type);
                        } catch (Exception e) {
                            throw new APIException(e.getMessage());
                        } finally {
                            body.close();
                        }
                    }
                })
                .compose(RxUtil.<R>commonWithDialog(mView))
                .compose(this.<R>bindToDestroyEvent());
    }

    /**
     * The Xiaomi account SDK is not part of this build, so no Xiaomi profile can be read.
     */
    @Override
    public void getXiaomiUserInfo() {
        mView.showMsg(R.string.third_login_unavailable);
    }

    @Override
    public void loginWorkWeiXin(String code) {
        mLoginAccount = null;
        subscribeLogin(mCurUserViewData.loginWorkWeiXin(code, util().preferenceManager()));
    }
}
