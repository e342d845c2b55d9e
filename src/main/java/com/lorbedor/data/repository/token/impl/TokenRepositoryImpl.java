/*
 * Renews the login by sending the refresh token held in the shared GlobalEntity to ILoginService,
 * built straight from the Retrofit instance. The call adds the app key and secret from IAppParam.
 * Each AuthEntity that comes back replaces the one in GlobalEntity and is saved.
 */
package com.lorbedor.data.repository.token.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.ParameterErrorException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.util.BuildInfoUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Action1;

public class TokenRepositoryImpl implements ITokenRepository {
    /**
     * Read for the current refresh token and written with the new AuthEntity, so other holders of
     * the same GlobalEntity see the renewal.
     */
    public GlobalEntity mGlobalEntity;
    Retrofit mRetrofit;
    IAppParam mAppParam;

    public TokenRepositoryImpl(GlobalEntity globalEntity, Retrofit retrofit, IAppParam iAppParam) {
        mGlobalEntity = globalEntity;
        mRetrofit = retrofit;
        mAppParam = iAppParam;
    }

    @Override
    public Observable<AuthEntity> refreshToken() {
        // Emits ParameterErrorException without any request when there is no GlobalEntity, no
        // AuthEntity, or a null or empty refresh token.
        if (mGlobalEntity == null || mGlobalEntity.getAuthEntity() == null || TextUtils.isEmpty(mGlobalEntity.getAuthEntity().refresh_token)) {
            return Observable.error(new ParameterErrorException());
        }

        // The grant type is the literal "refresh_token", sent with the old refresh token and
        // device info.
        return mRetrofit.create(ILoginService.class).refreshToken(
                mAppParam.getAppKey(), mAppParam.getAppSecret(), "refresh_token", mGlobalEntity.getAuthEntity().refresh_token, BuildInfoUtil.DEVICE_INFO)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        // The new entity is set first, so the getAuthEntity call on the next line
                        // reads back and saves this same object, not the old one.
                        mGlobalEntity.setAuthEntity(authEntity);
                        mGlobalEntity.getAuthEntity().save();
                    }
                });
    }
}
