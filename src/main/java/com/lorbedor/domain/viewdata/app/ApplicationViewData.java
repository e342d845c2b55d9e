/*
 * Gives the view layer application data by delegating to a remote repository and a local cache
 * source. Account apps follow a cache-then-network pattern: the cached copy is emitted first, then
 * a fresh copy that is written back to the cache. Callback URL, token and recent-installs requests
 * go straight to the repository with no caching.
 */
package com.lorbedor.domain.viewdata.app;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;
import rx.functions.Func1;

public class ApplicationViewData extends BaseViewData {

    IApplicationDataSource mApplicationDataSource;
    IApplicationRepository mApplicationRepository;

    public ApplicationViewData(IApplicationDataSource applicationDataSource, IApplicationRepository applicationRepository) {
        this.mApplicationDataSource = applicationDataSource;
        this.mApplicationRepository = applicationRepository;
    }

    /**
     * concat subscribes to the refresh only after the cache Observable completes, so a cache
     * source that never completes would hold back the network call.
     */
    public Observable<AccountApps> getAccountApps() {
        return Observable.concat(
                mApplicationDataSource.getAccountApps(),
                refreshAccountApps()
        );
    }

    /**
     * Each successful result is saved to the cache before it is passed on. On a network error the
     * cached value is emitted instead, so inside getAccountApps a failed refresh emits the cache a
     * second time.
     */
    public Observable<AccountApps> refreshAccountApps() {
        return mApplicationRepository.getAccountApps()
                .map(new Func1<AccountApps, AccountApps>() {
                    @Override
                    public AccountApps call(AccountApps accountApps) {
                        mApplicationDataSource.saveAccountApps(accountApps);
                        return accountApps;
                    }
                })
                .onErrorResumeNext(mApplicationDataSource.getAccountApps());
    }

    public Observable<AppCallbackUrl> getAppCallback(String appKey, String companyId) {
        return mApplicationRepository.getAppCallbackUrl(appKey, companyId);
    }

    public Observable<AppAuthEntity> getAppToken(String appKey, String companyId) {
        return mApplicationRepository.getAppToken(appKey, companyId);
    }

    public Observable<RecentInstalledApps> getRecentInstalledApps() {
        return mApplicationRepository.getRecentInstalledApps();
    }
}
