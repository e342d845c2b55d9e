/*
 * Builds ApplicationViewData through ViewDataModule.provideApplicationViewData, pulling an
 * IApplicationDataSource and an IApplicationRepository from their providers each time get() is
 * called. The module and both providers are fixed at construction. The factory itself caches
 * nothing, so each get() calls the module method again and may produce a new object.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideApplicationViewDataFactory
    implements Factory<ApplicationViewData> {
  private final ViewDataModule module;

  private final Provider<IApplicationDataSource> applicationDataSourceProvider;

  private final Provider<IApplicationRepository> applicationRepositoryProvider;

  public ViewDataModule_ProvideApplicationViewDataFactory(
      ViewDataModule module,
      Provider<IApplicationDataSource> applicationDataSourceProvider,
      Provider<IApplicationRepository> applicationRepositoryProvider) {
    this.module = module;
    this.applicationDataSourceProvider = applicationDataSourceProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public ApplicationViewData get() {
    // The data source is fetched before the repository, matching the module method's parameter
    // order. Java evaluates arguments left to right, so the two provider calls run in that order.
    ApplicationViewData provided =
        module.provideApplicationViewData(
            applicationDataSourceProvider.get(), applicationRepositoryProvider.get());
    // A null result becomes a NullPointerException here instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor that forwards all three arguments unchanged.
   */
  public static Factory<ApplicationViewData> create(
      ViewDataModule module,
      Provider<IApplicationDataSource> applicationDataSourceProvider,
      Provider<IApplicationRepository> applicationRepositoryProvider) {
    return new ViewDataModule_ProvideApplicationViewDataFactory(
        module, applicationDataSourceProvider, applicationRepositoryProvider);
  }
}
