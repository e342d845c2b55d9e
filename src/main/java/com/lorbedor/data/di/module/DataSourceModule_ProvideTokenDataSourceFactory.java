/*
 * Supplies ITokenDataSource by resolving DbHelper and passing it to
 * DataSourceModule.provideTokenDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.token.ITokenDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideTokenDataSourceFactory implements Factory<ITokenDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideTokenDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public ITokenDataSource get() {
    // Each call resolves the provider and asks the module for a new source, keeping nothing
    // itself. A null result throws NullPointerException with the message below rather than
    // reaching the caller.
    return Objects.requireNonNull(
        module.provideTokenDataSource(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITokenDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    // Only stores the module and provider; no DbHelper is resolved until get.
    return new DataSourceModule_ProvideTokenDataSourceFactory(module, dbHelperProvider);
  }
}
