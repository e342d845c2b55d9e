/*
 * Supplies AmbassadorData on demand. It holds a ViewDataModule and a provider of
 * IAmbassadorRepository, fetches the repository each time get() runs, and passes it to
 * provideAmbassadorData.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.viewdata.share.AmbassadorData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideAmbassadorDataFactory implements Factory<AmbassadorData> {
  private final ViewDataModule module;

  private final Provider<IAmbassadorRepository> repositoryProvider;

  public ViewDataModule_ProvideAmbassadorDataFactory(
      ViewDataModule module, Provider<IAmbassadorRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AmbassadorData get() {
    AmbassadorData provided = module.provideAmbassadorData(repositoryProvider.get());
    // A null from the module method is rejected here, so callers of get() never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut for the constructor, taking the same arguments.
   */
  public static Factory<AmbassadorData> create(
      ViewDataModule module, Provider<IAmbassadorRepository> repositoryProvider) {
    return new ViewDataModule_ProvideAmbassadorDataFactory(module, repositoryProvider);
  }
}
