/*
 * Supplies IRegisterDataSource by resolving DbHelper and passing it to
 * DataSourceModule.provideRegisterDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRegisterDataSourceFactory implements Factory<IRegisterDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideRegisterDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IRegisterDataSource get() {
    // Each get resolves the DbHelper provider and calls the module again, holding no instance
    // between calls. A null result is turned into NullPointerException with the message below.
    return Objects.requireNonNull(
        module.provideRegisterDataSource(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRegisterDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    // Equivalent to the constructor; neither argument is used until get runs.
    return new DataSourceModule_ProvideRegisterDataSourceFactory(module, dbHelperProvider);
  }
}
