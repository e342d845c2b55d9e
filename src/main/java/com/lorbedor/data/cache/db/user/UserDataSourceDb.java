/*
 * Resolves the signed-in user and the login state from the local database, with a GlobalEntity as
 * an in-memory cache that several methods read or fill. Lookups take two steps: the AuthEntity row
 * with id 1 gives curUserId, which then selects the CurUser row whose contactId matches it.
 * getCurUser and isUserLogin fill the cache as a side effect, and updateCache fills it without
 * touching the database. logout and saveAuthEntity remove stored AuthEntity rows through
 * deleteUserStateless.
 */
package com.lorbedor.data.cache.db.user;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.AuthEntity_Table;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserDataSourceDb implements IUserDataSource {
    DbHelper mDbHelper;
    GlobalEntity mGlobalEntity;

    public UserDataSourceDb(DbHelper dbHelper, GlobalEntity globalEntity) {
        mDbHelper = dbHelper;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<CurUser> getCurUser() {
        // A cached user that is not null skips the database read entirely.
        if (!mGlobalEntity.getCurUser().isNull()) {
            return Observable.just(mGlobalEntity.getCurUser());
        }
        return mDbHelper.selectSingle(AuthEntity.class, AuthEntity_Table.id.eq(1))
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(AuthEntity token) {
                        // With no token the chain emits null instead of an error, so subscribers
                        // must handle a null CurUser.
                        if (token != null) {
                            return mDbHelper.selectSingle(CurUser.class, CurUser_Table.contactId.eq(token.curUserId))
                                    .doOnNext(new Action1<CurUser>() {
                                        @Override
                                        public void call(CurUser curUser) {
                                            // Only a user that was found is cached; a missing row
                                            // leaves GlobalEntity unchanged.
                                            if (curUser != null) {
                                                mGlobalEntity.setUser(curUser);
                                            }
                                        }
                                    });
                        }
                        return Observable.just(null);
                    }
                });
    }

    @Override
    public Observable<Boolean> isUserLogin() {
        return mDbHelper.selectSingle(AuthEntity.class, AuthEntity_Table.id.eq(1))
                .flatMap(new Func1<AuthEntity, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final AuthEntity authEntity) {
                        // Needs both an auth row and a non-empty curUserId; if either is missing
                        // the result is false and no second query runs.
                        if (authEntity != null && !TextUtils.isEmpty(authEntity.curUserId)) {
                            return mDbHelper.selectSingle(CurUser.class, CurUser_Table.contactId.eq(authEntity.curUserId))
                                    .flatMap(new Func1<CurUser, Observable<Boolean>>() {
                                        @Override
                                        public Observable<Boolean> call(CurUser curUser) {
                                            // True only when the user row also exists; in that
                                            // case the user and the auth entity are cached
                                            // together.
                                            if (curUser != null) {
                                                mGlobalEntity.setUser(curUser);
                                                mGlobalEntity.setAuthEntity(authEntity);
                                                return Observable.just(true);
                                            }
                                            return Observable.just(false);
                                        }
                                    });
                        }
                        return Observable.just(false);
                    }
                });
    }

    @Override
    public Observable<Boolean> saveUser(CurUser curUser) {
        // The in-memory user is replaced only when one is already loaded; the database save
        // happens in every case.
        if (!mGlobalEntity.getCurUser().isNull()) {
            mGlobalEntity.setUser(curUser);
        }
        return Observable.just(mDbHelper.save(curUser));
    }

    @Override
    public Observable<Boolean> logout() {
        return Observable.just(mDbHelper.deleteUserStateless(AuthEntity.class));
    }

    @Override
    public Observable<Boolean> saveAuthEntity(final AuthEntity authEntity) {
        // Both just arguments are evaluated at once, left to right, so the delete runs before the
        // save at call time; takeLast(1) then drops the delete result and emits only the save
        // result.
        return Observable.just(mDbHelper.deleteUserStateless(AuthEntity.class))
                .concatWith(Observable.just(mDbHelper.save(authEntity))).takeLast(1);
    }

    @Override
    public Observable<Boolean> updateCache(AuthEntity authEntity, CurUser curUser) {
        // Only the in-memory cache changes; nothing is written to the database and the result is
        // always true.
        mGlobalEntity.setUser(curUser);
        mGlobalEntity.setAuthEntity(authEntity);
        return Observable.just(true);
    }
}
