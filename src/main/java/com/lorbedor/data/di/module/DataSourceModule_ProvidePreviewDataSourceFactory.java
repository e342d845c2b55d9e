/*
 * Supplies IPreviewDataSource by resolving DbHelper and passing it to
 * DataSourceModule.providePreviewDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePreviewDataSourceFactory implements Factory<IPreviewDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvidePreviewDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IPreviewDataSource get() {
    // There is no caching here: each get resolves the provider and calls the module again.
    // requireNonNull rejects a null result with NullPointerException and this message.
    return Objects.requireNonNull(
        module.providePreviewDataSource(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPreviewDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    // A static alternative to the constructor that only stores its two arguments.
    return new DataSourceModule_ProvidePreviewDataSourceFactory(module, dbHelperProvider);
  }
}
