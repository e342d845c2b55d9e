/*
 * Supplies the DbHelper by resolving GlobalEntity and passing it to
 * DataSourceModule.provideDbHelper, which delegates to DbHelper.getInstance.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final DataSourceModule module;

  private final Provider<GlobalEntity> globalEntityProvider;

  public DataSourceModule_ProvideDbHelperFactory(DataSourceModule module,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public DbHelper get() {
    // Every data source in DataSourceModule is built from the DbHelper this module method returns.
    // A null result is rejected here with NullPointerException and this message.
    return Objects.requireNonNull(
        module.provideDbHelper(globalEntityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbHelper> create(DataSourceModule module,
      Provider<GlobalEntity> globalEntityProvider) {
    return new DataSourceModule_ProvideDbHelperFactory(module, globalEntityProvider);
  }
}
