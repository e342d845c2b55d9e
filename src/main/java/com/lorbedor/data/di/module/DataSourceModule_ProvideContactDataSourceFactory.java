/*
 * Supplies IContactDataSource by resolving a DbHelper and a GlobalEntity and passing both to
 * DataSourceModule.provideContactDataSource. The constructor and create only store references.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideContactDataSourceFactory implements Factory<IContactDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  /**
   * The second dependency, resolved after the DbHelper on every get call.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  public DataSourceModule_ProvideContactDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IContactDataSource get() {
    // No result is kept, so repeated calls rebuild through the module each time. A null return
    // raises NullPointerException instead of being handed to the injection site.
    return Objects.requireNonNull(
        module.provideContactDataSource(dbHelperProvider.get(), globalEntityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IContactDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new DataSourceModule_ProvideContactDataSourceFactory(module, dbHelperProvider, globalEntityProvider);
  }
}
