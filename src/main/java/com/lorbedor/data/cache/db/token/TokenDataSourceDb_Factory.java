/*
 * Lets Dagger create TokenDataSourceDb instances: the static create method wraps a DbHelper
 * provider, and each get call builds an instance from whatever DbHelper that provider returns.
 */
package com.lorbedor.data.cache.db.token;

import com.lorbedor.data.cache.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public  final class TokenDataSourceDb_Factory implements Factory<TokenDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;

  public TokenDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override public TokenDataSourceDb get() {
    // Nothing is cached here, so repeated calls give distinct objects.
    return new TokenDataSourceDb(dbHelperProvider.get());
  }

  public static Factory<TokenDataSourceDb> create(Provider<DbHelper> dbHelperProvider) {
    return new TokenDataSourceDb_Factory(dbHelperProvider);
  }
}
