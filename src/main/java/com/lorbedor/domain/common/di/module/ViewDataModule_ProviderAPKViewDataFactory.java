/*
 * Supplies APKViewData by passing an APK repository and an app data source, read from their
 * providers in that order, to ViewDataModule.providerAPKViewData on every get(). A null from the
 * module causes a NullPointerException, and create returns the same kind of factory as the
 * constructor.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.apk.APKViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProviderAPKViewDataFactory implements Factory<APKViewData> {
  private final ViewDataModule module;

  private final Provider<IAPKRepository> apkRepositoryProvider;

  private final Provider<IAppDataSource> iAppDataSourceProvider;

  public ViewDataModule_ProviderAPKViewDataFactory(ViewDataModule module,
      Provider<IAPKRepository> apkRepositoryProvider,
      Provider<IAppDataSource> iAppDataSourceProvider) {
    this.module = module;
    this.apkRepositoryProvider = apkRepositoryProvider;
    this.iAppDataSourceProvider = iAppDataSourceProvider;
  }

  @Override
  public APKViewData get() {
    // Each call reads both providers again and builds through the module again, since the factory
    // keeps no instance.
    APKViewData provided = module.providerAPKViewData(apkRepositoryProvider.get(), iAppDataSourceProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<APKViewData> create(ViewDataModule module,
      Provider<IAPKRepository> apkRepositoryProvider,
      Provider<IAppDataSource> iAppDataSourceProvider) {
    return new ViewDataModule_ProviderAPKViewDataFactory(module, apkRepositoryProvider, iAppDataSourceProvider);
  }
}
