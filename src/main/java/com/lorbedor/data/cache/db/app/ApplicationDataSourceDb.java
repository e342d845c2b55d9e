/*
 * Caches the account's app list as an AccountAppsEntity row. Saving wraps the network model in the
 * entity, and reading converts the stored row back with toObj.
 */
package com.lorbedor.data.cache.db.app;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.model.local.app.AccountAppsEntity;
import com.lorbedor.data.model.net.app.AccountApps;

import rx.Observable;
import rx.functions.Func1;

public class ApplicationDataSourceDb implements IApplicationDataSource {
    private DbHelper mDbHelper;

    public ApplicationDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public boolean saveAccountApps(AccountApps accountApps) {
        AccountAppsEntity accountAppsEntity = new AccountAppsEntity(accountApps);
        return mDbHelper.save(accountAppsEntity);
    }

    @Override
    public Observable<AccountApps> getAccountApps() {
        // This reads one row with no condition, so if several rows are stored, selectSingle
        // decides which one comes back.
        return mDbHelper.selectSingle(AccountAppsEntity.class)
                .filter(new Func1<AccountAppsEntity, Boolean>() {
                    @Override
                    public Boolean call(AccountAppsEntity accountAppsEntity) {
                        // With no stored row the null is dropped here, so the stream completes
                        // without emitting instead of passing null to toObj.
                        return accountAppsEntity != null;
                    }
                }).map(new Func1<AccountAppsEntity, AccountApps>() {
                    @Override
                    public AccountApps call(AccountAppsEntity accountAppsEntity) {
                        return accountAppsEntity.toObj();
                    }
                });
    }
}
