/*
 * Reads the cached AccountApps through an Observable and saves a replacement, returning a boolean
 * directly.
 */
package com.lorbedor.data.cache.source.app;

import com.lorbedor.data.model.net.app.AccountApps;

import rx.Observable;

public interface IApplicationDataSource {

    Observable<AccountApps> getAccountApps();

    boolean saveAccountApps(AccountApps accountApps);
}
