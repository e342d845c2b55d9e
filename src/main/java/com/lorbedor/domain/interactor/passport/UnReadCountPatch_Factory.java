/*
 * Supplies UnReadCountPatch instances for injection. The stored provider is asked for a repository
 * once per get(), and each call builds a separate UnReadCountPatch around whatever it returns.
 */
package com.lorbedor.domain.interactor.passport;

import com.lorbedor.data.repository.passport.IPassportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new UnReadCountPatch from the provider's current repository.
 */
public final class UnReadCountPatch_Factory implements Factory<UnReadCountPatch> {
  private final Provider<IPassportRepository> passportRepositoryProvider;

  public UnReadCountPatch_Factory(Provider<IPassportRepository> passportRepositoryProvider) {
    this.passportRepositoryProvider = passportRepositoryProvider;
  }

  @Override
  public UnReadCountPatch get() {
    return new UnReadCountPatch(passportRepositoryProvider.get());
  }

  /**
   * Only wraps the provider and does not call it, so creating the factory needs no repository yet.
   */
  public static Factory<UnReadCountPatch> create(Provider<IPassportRepository> passportRepositoryProvider) {
    return new UnReadCountPatch_Factory(passportRepositoryProvider);
  }
}
