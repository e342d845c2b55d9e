/*
 * Hands out IApplicationDataSource instances by resolving the DbHelper provider and passing the
 * result to DataSourceModule.provideApplicationDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideApplicationDataSourceFactory implements Factory<IApplicationDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideApplicationDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IApplicationDataSource get() {
    // Each call resolves the DbHelper again and calls the module method afresh. This class caches
    // nothing, so any single-instance behaviour must come from whatever wraps it. A null result
    // fails fast with NullPointerException.
    return Objects.requireNonNull(
        module.provideApplicationDataSource(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IApplicationDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    return new DataSourceModule_ProvideApplicationDataSourceFactory(module, dbHelperProvider);
  }
}
