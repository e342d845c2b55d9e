/*
 * Produces AttanceViewData by passing the IAttanceServiceRepository from its provider to
 * ViewDataModule.provideAttanceViewData. Nothing is cached, so every get() goes through the module
 * method again.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.domain.viewdata.attanceconfig.AttanceViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideAttanceViewDataFactory implements Factory<AttanceViewData> {
  private final ViewDataModule module;

  /**
   * Held as a Provider rather than as an instance, so the repository is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider;

  public ViewDataModule_ProvideAttanceViewDataFactory(
      ViewDataModule module,
      Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider) {
    this.module = module;
    this.attanceServiceRepositoryProvider = attanceServiceRepositoryProvider;
  }

  @Override
  public AttanceViewData get() {
    AttanceViewData provided =
        module.provideAttanceViewData(attanceServiceRepositoryProvider.get());
    // Rejects a null result from the module method with a NullPointerException, so get() returns
    // only non-null values.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AttanceViewData> create(
      ViewDataModule module,
      Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider) {
    return new ViewDataModule_ProvideAttanceViewDataFactory(module, attanceServiceRepositoryProvider);
  }
}
