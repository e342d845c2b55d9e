/*
 * Supplies IAppDataSource by resolving DbHelper and passing it to
 * DataSourceModule.provideIAppDataSource, which builds an AppDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IAppDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideIAppDataSourceFactory implements Factory<IAppDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideIAppDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IAppDataSource get() {
    // Builds through the module on each call without keeping the result. A null return is turned
    // into a NullPointerException with the message below.
    return Objects.requireNonNull(
        module.provideIAppDataSource(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    return new DataSourceModule_ProvideIAppDataSourceFactory(module, dbHelperProvider);
  }
}
