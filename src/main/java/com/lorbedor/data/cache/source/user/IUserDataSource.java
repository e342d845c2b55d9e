/*
 * Local store for the signed-in user. It reads the CurUser, checks login state and logs out. It
 * saves the AuthEntity and CurUser separately, or together through updateCache, and each call
 * returns an Observable.
 */
package com.lorbedor.data.cache.source.user;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;

import rx.Observable;

public interface IUserDataSource {

    Observable<CurUser> getCurUser();

    Observable<Boolean> logout();

    Observable<Boolean> isUserLogin();

    Observable<Boolean> updateCache(AuthEntity authEntity, CurUser curUser);

    Observable<Boolean> saveAuthEntity(AuthEntity authEntity);

    Observable<Boolean> saveUser(CurUser curUser);
}
