/*
 * Supplies IDownloadUploadDataSource by resolving DbHelper and passing it to
 * DataSourceModule.provideDownloadUploadDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDownloadUploadDataSourceFactory implements Factory<IDownloadUploadDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideDownloadUploadDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IDownloadUploadDataSource get() {
    // Each call resolves the DbHelper provider and invokes the module method anew, holding no
    // instance itself. A null return throws NullPointerException with the message below rather
    // than handing null to the caller.
    return Objects.requireNonNull(
        module.provideDownloadUploadDataSource(dbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDownloadUploadDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider) {
    // Builds the factory without calling the provider; the DbHelper is only resolved later, in
    // get.
    return new DataSourceModule_ProvideDownloadUploadDataSourceFactory(module, dbHelperProvider);
  }
}
