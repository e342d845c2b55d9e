/*
 * Wraps the Youzan login call and the saving of its token behind one injectable object.
 * youzanLogin() hands every argument unchanged to the OAuth repository and returns its Observable.
 * saveYouzanToken() stores the token in preferences under PREFERENCE_KEY.
 */
package com.lorbedor.domain.interactor.service;

import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;

public class YouzanPath {

    /**
     * Code that reads the saved token back must use this same key.
     */
    public static final String PREFERENCE_KEY = "youzan_token";

    public IOauthRepository mOauthRepository;
    public IPreferenceManager mPreferenceManager;

    @Inject
    public YouzanPath(IOauthRepository oauthRepository, IPreferenceManager preferenceManager) {
        mOauthRepository = oauthRepository;
        mPreferenceManager = preferenceManager;
    }

    public Observable<ResponseBody> youzanLogin(int kdtId, String clientId, String clientSecret, String openUerId, String userName, int gender, String telephone, String avatar) {
        return mOauthRepository
                .youzanLogin(kdtId, clientId, clientSecret,
                        openUerId, userName, gender, telephone, avatar);
    }

    public void saveYouzanToken(String token) {
        mPreferenceManager.put(PREFERENCE_KEY, token);
    }
}
