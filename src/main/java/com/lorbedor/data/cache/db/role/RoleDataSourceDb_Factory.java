/*
 * Lets Dagger create RoleDataSourceDb instances: the static create method wraps a DbHelper
 * provider, and each get call builds an instance from whatever DbHelper that provider returns.
 */
package com.lorbedor.data.cache.db.role;

import com.lorbedor.data.cache.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public  final class RoleDataSourceDb_Factory implements Factory<RoleDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;

  public RoleDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override public RoleDataSourceDb get() {
    // Nothing is cached here, so repeated calls give distinct objects.
    return new RoleDataSourceDb(dbHelperProvider.get());
  }

  public static Factory<RoleDataSourceDb> create(Provider<DbHelper> dbHelperProvider) {
    return new RoleDataSourceDb_Factory(dbHelperProvider);
  }
}
