/*
 * Passes third-party sign-in, account binding and code requests straight to an OAuth repository,
 * with one method per repository call and no processing of its own. The login methods return a
 * ThirdAuthEntity and the binding methods return Observable<Void>. The remaining calls return a
 * string or the raw ResponseBody for the caller to parse. The repository is supplied once through
 * the constructor.
 */
package com.lorbedor.domain.viewdata.login;

import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import okhttp3.ResponseBody;

import rx.Observable;

public class OauthViewData extends BaseViewData {
    private IOauthRepository mOauthRepository;

    public OauthViewData(IOauthRepository repository) {
        mOauthRepository = repository;
    }

    public Observable<Void> bindWeixin(String bindKey, String bindToken) {
        return mOauthRepository.bindWeixin(bindKey, bindToken);
    }

    public Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo) {
        return mOauthRepository.loginWeixin(wxLoginInfo);
    }

    public Observable<Void> bindXiaomi(String bindKey, String xmOpenId) {
        return mOauthRepository.bindXiaomi(bindKey, xmOpenId);
    }

    public Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo) {
        return mOauthRepository.loginXiaomi(xiaomiLoginInfo);
    }

    public Observable<String> verifyCode() {
        return mOauthRepository.verifyCode();
    }

    /**
     * Passes all eight profile fields in the same order they arrive; the response body is left
     * unparsed for the caller.
     */
    public Observable<ResponseBody> youzanLogin(int appType, String clientId, String userId, String loginBindKey, String name, int sex, String tel, String avatar) {
        return mOauthRepository.youzanLogin(appType, clientId, userId, loginBindKey, name, sex, tel, avatar);
    }

    public Observable<ResponseBody> getWxAccesstoken(String url) {
        return mOauthRepository.getWxAccesstoken(url);
    }
}
