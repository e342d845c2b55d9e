/*
 * Fetches the ambassador spread URL from the remote IAmbassadorService using the session token
 * from GlobalEntity. The JSON response is reduced to its "url" string, and any problem during
 * extraction becomes an APIException that reaches the subscriber as an error.
 */
package com.lorbedor.data.repository.share.impl;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.share.IAmbassadorService;
import com.lorbedor.data.repository.share.IAmbassadorRepository;

import rx.Observable;
import rx.functions.Func1;

public class IAmbassadorRepositoryImpl implements IAmbassadorRepository {

    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    public IAmbassadorRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        this.mApiServiceProxy = serviceProxy;
        this.mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<String> getAmbassadorSpreadUrl() {
        // The token is read here, when the Observable is built, and the map step runs once for
        // each emitted JsonObject.
        return getServer().getSpreadUrl(mGlobalEntity.getToken()).map(new Func1<JsonObject, String>() {
            @Override
            public String call(JsonObject jsonObject) {
                try {
                    // Throws if "url" is absent, because get returns null; it also throws if the
                    // value is not a string primitive.
                    String result = jsonObject.get("url").getAsString();
                    // An empty or null URL is treated as a failure, so subscribers never receive
                    // an empty string.
                    if (TextUtils.isEmpty(result))
                        throw new APIException("数据转换出错");
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new APIException("数据转换出错");
                }
            }
        });
    }

    private IAmbassadorService getServer() {
        return mApiServiceProxy.getProxy(IAmbassadorService.class);
    }
}
