/*
 * Supplies IQiNiuDataSource by resolving DbHelper and passing it to
 * DataSourceModule.provideQiNiuDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideQiNiuDataSourceFactory implements Factory<IQiNiuDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideQiNiuDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IQiNiuDataSource get() {
    // Every call goes back through the provider and the module, keeping nothing. If the module
    // returns null, NullPointerException is thrown with the message below.
    return Objects.requireNonNull(
        module.provideQiNiuDataSource(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IQiNiuDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    return new DataSourceModule_ProvideQiNiuDataSourceFactory(module, dbHelperProvider);
  }
}
