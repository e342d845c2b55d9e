/*
 * Supplies IGroupDataSource from a DbHelper and a GlobalEntity, both taken from providers and
 * passed to DataSourceModule.provideGroupDataSource. The constructor and create only keep
 * references.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideGroupDataSourceFactory implements Factory<IGroupDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public DataSourceModule_ProvideGroupDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IGroupDataSource get() {
    // Arguments resolve left to right, DbHelper first and then GlobalEntity, on every call because
    // nothing is cached. A null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(
        module.provideGroupDataSource(dbHelperProvider.get(), globalEntityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; it lets callers obtain the factory through a static method.
   */
  public static Factory<IGroupDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new DataSourceModule_ProvideGroupDataSourceFactory(module, dbHelperProvider, globalEntityProvider);
  }
}
