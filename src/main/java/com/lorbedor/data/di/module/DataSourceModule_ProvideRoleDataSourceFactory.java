/*
 * Supplies IRoleDataSources by resolving DbHelper and passing it to
 * DataSourceModule.provideRoleDataSource. The module method's name is singular even though the
 * interface name is plural.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.role.IRoleDataSources;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRoleDataSourceFactory implements Factory<IRoleDataSources> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideRoleDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IRoleDataSources get() {
    // Builds through the module on every call and caches nothing. A null from the module is
    // rejected with NullPointerException and this message.
    return Objects.requireNonNull(
        module.provideRoleDataSource(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRoleDataSources> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    return new DataSourceModule_ProvideRoleDataSourceFactory(module, dbHelperProvider);
  }
}
