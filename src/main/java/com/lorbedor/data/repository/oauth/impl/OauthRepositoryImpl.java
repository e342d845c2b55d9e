/*
 * Implements the OAuth repository by forwarding each call to an IOauth2Service obtained from the
 * ApiServiceProxy. It adds the app key and secret from IAppParam and, for the bind and device
 * calls, the session token from GlobalEntity. verifyCode makes no request; it only builds a URL
 * from IAppUrl and the token. The constructor must receive all four collaborators before any
 * method runs, since none of them is null-checked.
 */
package com.lorbedor.data.repository.oauth.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.oauth.IOauth2Service;
import com.lorbedor.data.repository.oauth.IOauthRepository;

import okhttp3.ResponseBody;

import rx.Observable;

public class OauthRepositoryImpl implements IOauthRepository {

    /**
     * Holds the session token, which is read on every call rather than stored here, so a token set
     * after construction is picked up.
     */
    GlobalEntity mGlobalEntity;

    ApiServiceProxy mProxy;

    IAppParam mAppParam;

    IAppUrl mAppUrl;

    public OauthRepositoryImpl(ApiServiceProxy serviceProxy,
                               GlobalEntity globalEntity,
                               IAppParam appParam,
                               IAppUrl appUrl) {
        mProxy = serviceProxy;
        mGlobalEntity = globalEntity;
        mAppParam = appParam;
        mAppUrl = appUrl;
    }

    public String getToken(){
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<Void> bindWeixin(String source, String code) {
        return getOauth2Service().weixinBind(getToken(), source, code, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    @Override
    public Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo) {
        // Login sends no session token; the Weixin profile fields from wxLoginInfo go out as the
        // user's identity, together with the app credentials.
        return getOauth2Service().weixinLogin(wxLoginInfo.openid, wxLoginInfo.unionid, wxLoginInfo.nickname,
                wxLoginInfo.sex, wxLoginInfo.headimgurl, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    @Override
    public Observable<Void> bindXiaomi(String source, String code) {
        return getOauth2Service().xiaomiBind(getToken(), source, code, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    @Override
    public Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo) {
        return getOauth2Service().xiaomiLogin(xiaomiLoginInfo.openId, xiaomiLoginInfo.nickname,
                xiaomiLoginInfo.headimgurl, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    private IOauth2Service getOauth2Service(){
        // Resolves the service through the proxy on every call instead of keeping a reference in a
        // field.
        return mProxy.getProxy(IOauth2Service.class);
    }

    @Override
    public Observable<Boolean> device(String deviceId,String osType,String appVersion,String language, int notifyType, int channel, int source) {
        // The third service argument is always null, and the token comes straight from
        // mGlobalEntity, just as getToken() reads it.
        return getOauth2Service().device(mGlobalEntity.getToken(), deviceId, null, notifyType, osType, appVersion, language, channel, source);
    }

    @Override
    public Observable<String> verifyCode() {
        String httpHostAddress = mAppUrl.getHttpHostAddress();
        // Appends a slash only when it is missing, so a host of H and a host of H/ both give
        // H/oauth2/verifycode?access_token= followed by the token.
        if (!httpHostAddress.endsWith("/")) {
            httpHostAddress = httpHostAddress + "/";
        }
        return Observable.just(httpHostAddress + "oauth2/verifycode?access_token=" + mGlobalEntity.getToken());
    }

    @Override
    public Observable<ResponseBody> youzanLogin(int kdtId, String clientId, String clientSecret, String openUserId, String userName, int gender, String telephone, String avatar) {
        return getOauth2Service().youzanLogin("https://uic.youzan.com/sso/open/login", kdtId, clientId, clientSecret, openUserId, userName, gender, telephone, avatar);
    }

    @Override
    public Observable<ResponseBody> getWxAccesstoken(String url) {
        return getOauth2Service().getWxAccesstoken(url);

    }
}
