/*
 * Supplies IUserDataSource to Dagger by forwarding to DataSourceModule.provideUserDataSource. Each
 * get() asks the DbHelper provider and then the GlobalEntity provider for a value, passes both to
 * the module and returns the result. No instance is kept here, so every call reaches the module
 * again.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideUserDataSourceFactory implements Factory<IUserDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public DataSourceModule_ProvideUserDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IUserDataSource get() {
    IUserDataSource result = module.provideUserDataSource(dbHelperProvider.get(), globalEntityProvider.get());
    // The module method carries no @Nullable, so a null data source is stopped here with a
    // NullPointerException instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IUserDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new DataSourceModule_ProvideUserDataSourceFactory(module, dbHelperProvider, globalEntityProvider);
  }
}
