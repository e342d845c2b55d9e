/*
 * Lets Dagger create QiNiuDataSourceDb instances: the static create method wraps a DbHelper
 * provider, and each get call builds an instance from whatever DbHelper that provider returns.
 */
package com.lorbedor.data.cache.db.qiniu;

import com.lorbedor.data.cache.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public  final class QiNiuDataSourceDb_Factory implements Factory<QiNiuDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;

  public QiNiuDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override public QiNiuDataSourceDb get() {
    // Nothing is cached here, so repeated calls give distinct objects.
    return new QiNiuDataSourceDb(dbHelperProvider.get());
  }

  public static Factory<QiNiuDataSourceDb> create(Provider<DbHelper> dbHelperProvider) {
    return new QiNiuDataSourceDb_Factory(dbHelperProvider);
  }
}
