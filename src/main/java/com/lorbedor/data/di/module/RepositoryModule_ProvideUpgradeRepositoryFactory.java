/*
 * Exposes an UpgradeRepositoryImpl under the IUpgradeRepository interface. The stored provider is
 * queried for the concrete object, and that object is handed to
 * RepositoryModule.provideUpgradeRepository, whose result is returned.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUpgradeRepositoryFactory implements Factory<IUpgradeRepository> {
  private final RepositoryModule module;

  private final Provider<UpgradeRepositoryImpl> upgradeRepositoryProvider;

  public RepositoryModule_ProvideUpgradeRepositoryFactory(RepositoryModule module,
      Provider<UpgradeRepositoryImpl> upgradeRepositoryProvider) {
    this.module = module;
    this.upgradeRepositoryProvider = upgradeRepositoryProvider;
  }

  @Override
  public IUpgradeRepository get() {
    // The implementation is requested again on each call, and the outcome is not cached, so
    // instance sharing depends on the provider and the module method.
    IUpgradeRepository provided = module.provideUpgradeRepository(upgradeRepositoryProvider.get());
    // A null result aborts with a NullPointerException using this message.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUpgradeRepository> create(RepositoryModule module,
      Provider<UpgradeRepositoryImpl> upgradeRepositoryProvider) {
    // Thin static alternative to calling the constructor.
    return new RepositoryModule_ProvideUpgradeRepositoryFactory(module, upgradeRepositoryProvider);
  }
}
