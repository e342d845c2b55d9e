/*
 * Reads the stored AuthEntity token through DbHelper for the token data source, with the DbHelper
 * injected by Dagger.
 */
package com.lorbedor.data.cache.db.token;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.model.net.login.AuthEntity;

import javax.inject.Inject;

import rx.Observable;

public class TokenDataSourceDb implements ITokenDataSource {
    DbHelper mDbHelper;

    @Inject
    public TokenDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<AuthEntity> getToken() {
        // Passes no condition, unlike the lookups by id 1 in the user data source.
        return mDbHelper.selectSingle(AuthEntity.class);
    }
}
