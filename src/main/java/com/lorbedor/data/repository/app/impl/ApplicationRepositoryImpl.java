/*
 * Implements the application repository by forwarding each call to the IApplicationService proxy
 * from ApiServiceProxy. Each request is prefixed with the session token read from GlobalEntity. No
 * result is transformed: each method returns the service's Observable as it is.
 */
package com.lorbedor.data.repository.app.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;
import com.lorbedor.data.net.app.IApplicationService;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.app.IApplicationRepository;

import rx.Observable;

public class ApplicationRepositoryImpl implements IApplicationRepository{

    /**
     * Both collaborators are set once by the constructor and never reassigned. GlobalEntity is the
     * source of the token that every request here carries.
     */
    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;

    public ApplicationRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity){
        this.mApiServiceProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<RecentInstalledApps> getRecentInstalledApps() {
        // The proxy is looked up on every call rather than kept in a field. The token is read when
        // the method runs, not when the Observable is subscribed, so a token changed later only
        // affects calls made after the change.
        return mApiServiceProxy.getProxy(IApplicationService.class).getRecentlyInstalledApps(mGlobalEntity.getToken());
    }

    @Override
    public Observable<AccountApps> getAccountApps() {
        return mApiServiceProxy.getProxy(IApplicationService.class).getAccountApps(mGlobalEntity.getToken());
    }

    @Override
    public Observable<AppCallbackUrl> getAppCallbackUrl(String appKey, String companyId) {
        return mApiServiceProxy.getProxy(IApplicationService.class).getAppOauth2Url(mGlobalEntity.getToken(),appKey,companyId);
    }

    @Override
    public Observable<AppAuthEntity> getAppToken(String appKey, String companyId) {
        return mApiServiceProxy.getProxy(IApplicationService.class).getAppOauth2AccessToken(mGlobalEntity.getToken(),appKey,companyId);
    }


}
