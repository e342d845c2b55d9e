/*
 * Supplies IChatDataSource by fetching a DbHelper and an IResUtil from their providers and handing
 * both to DataSourceModule.provideChatDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataSourceModule_ProvideChatDataSourceFactory implements Factory<IChatDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<IResUtil> resUtilProvider;

  public DataSourceModule_ProvideChatDataSourceFactory(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider, Provider<IResUtil> resUtilProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public IChatDataSource get() {
    // The DbHelper provider is queried before the IResUtil provider because Java evaluates
    // arguments left to right. If the module returns null, requireNonNull throws
    // NullPointerException carrying the message below.
    return Objects.requireNonNull(
        module.provideChatDataSource(dbHelperProvider.get(), resUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static entry point equivalent to the constructor; it stores the providers without calling
   * them.
   */
  public static Factory<IChatDataSource> create(DataSourceModule module,
      Provider<DbHelper> dbHelperProvider, Provider<IResUtil> resUtilProvider) {
    return new DataSourceModule_ProvideChatDataSourceFactory(module, dbHelperProvider, resUtilProvider);
  }
}
