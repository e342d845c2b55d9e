/*
 * Supplies ICompanyDataSource by pulling a DbHelper from its provider and passing it to
 * DataSourceModule.provideCompanyDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideCompanyDataSourceFactory implements Factory<ICompanyDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideCompanyDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public ICompanyDataSource get() {
    // Nothing is kept between calls, so every get resolves the provider and invokes the module
    // again. A null from the module becomes a NullPointerException with the message given here.
    return Objects.requireNonNull(
        module.provideCompanyDataSource(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompanyDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    return new DataSourceModule_ProvideCompanyDataSourceFactory(module, dbHelperProvider);
  }
}
