/*
 * Declares the application calls the app layer relies on: recently installed apps, all account
 * apps, and, for an app key and company id, an OAuth2 authorization URL and an app token. Each
 * result is delivered as an RxJava Observable.
 */
package com.lorbedor.data.repository.app;

import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;

import rx.Observable;

public interface IApplicationRepository {
    /**
     * 获取最近安装的应用列表
     */
    Observable<RecentInstalledApps> getRecentInstalledApps();

    /**
     * 获取全部应用列表
     */
    Observable<AccountApps> getAccountApps();

    /**
     * 获取应用OAuth2url，用于授权
     */
    Observable<AppCallbackUrl> getAppCallbackUrl(String appKey, String companyId);

    /**
     * 获取app令牌
     */
    Observable<AppAuthEntity> getAppToken(String appKey, String companyId);
}
