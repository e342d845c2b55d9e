/*
 * Supplies OnBoardPatch objects to Dagger, building each one from the user repository provider.
 */
package com.lorbedor.domain.interactor.user;

import com.lorbedor.data.repository.user.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardPatch_Factory implements Factory<OnBoardPatch> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public OnBoardPatch_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Calls the provider and constructs a new OnBoardPatch on every call; the factory keeps no
   * instance.
   */
  @Override
  public OnBoardPatch get() {
    return new OnBoardPatch(userRepositoryProvider.get());
  }

  public static Factory<OnBoardPatch> create(Provider<IUserRepository> userRepositoryProvider) {
    return new OnBoardPatch_Factory(userRepositoryProvider);
  }
}
