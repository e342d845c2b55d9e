/*
 * Declares the account-linking operations, each returning an RxJava 1 Observable: binding and
 * logging in with Weixin and Xiaomi accounts, registering a device, building a verify-code
 * address, logging in through Youzan and fetching a Weixin access token. Callers pass only
 * user-side values; OauthRepositoryImpl adds the app key, secret and session token.
 */
package com.lorbedor.data.repository.oauth;

import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IOauthRepository {

    Observable<Void> bindWeixin(String source, String code);

    Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo weixinLoginInfo);

    Observable<Void> bindXiaomi(String source, String code);

    Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo);

    /**
     * notifyType, channel and source are plain ints that the implementation passes through
     * unchanged.
     */
    Observable<Boolean> device(String deviceId, String osType, String appVersion, String language, int notifyType, int channel, int source);

    Observable<String> verifyCode();

    Observable<ResponseBody> youzanLogin(int kdtId,
                                         String clientId,
                                         String clientSecret,
                                         String openUserId,
                                         String userName,
                                         int gender,
                                         String telephone,
                                         String avatar);

    Observable<ResponseBody> getWxAccesstoken(String url);
}
