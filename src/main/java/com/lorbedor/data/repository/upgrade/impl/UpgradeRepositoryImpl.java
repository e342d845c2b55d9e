/*
 * Forwards each upgrade query to IUpgradeService, taken from the injected ApiServiceProxy, and
 * adds no caching, checks or state. The service is requested from the proxy on every call, so each
 * query uses whatever the proxy returns at that moment.
 */
package com.lorbedor.data.repository.upgrade.impl;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.upgrade.IUpgradeService;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;

public class UpgradeRepositoryImpl implements IUpgradeRepository {

    private final ApiServiceProxy mApiServiceProxy;

    @Inject
    public UpgradeRepositoryImpl(ApiServiceProxy proxy) {
        mApiServiceProxy = proxy;
    }

    @Override
    public Observable<UpgradeInfo> checkUpgrade(String channel, int versionCode, String appkey) {
        // Arguments are passed as given. A null channel or appkey reaches the service without a
        // check.
        return mApiServiceProxy.getProxy(IUpgradeService.class).checkUpgrade(channel, versionCode, appkey);
    }

    @Override
    public Observable<UpgradeInfo> checkLCPUpgrade(String channel, int versionCode, String appkey) {
        return mApiServiceProxy.getProxy(IUpgradeService.class).checkLCPUpgrade(channel, versionCode, appkey);
    }

    @Override
    public Observable<ResponseBody> getPrivateApiInfo(String url) {
        // Returns the unparsed ResponseBody. Reading and closing it is left to the subscriber.
        return mApiServiceProxy.getProxy(IUpgradeService.class).getPrivateApiInfo(url);
    }
}
