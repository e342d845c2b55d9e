/*
 * Creates PassportViewData objects for Dagger. get() constructs one from the repository the
 * provider returns and then applies the members injector to it. Each get() yields a new instance
 * and queries the provider again, and create wraps the constructor.
 */
package com.lorbedor.domain.viewdata.passport;

import com.lorbedor.data.repository.passport.IPassportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportViewData_Factory  implements Factory<PassportViewData> {
  private final MembersInjector<PassportViewData> membersInjector;
  private final Provider<IPassportRepository> passportRepositoryProvider;

  public PassportViewData_Factory(
      MembersInjector<PassportViewData> membersInjector,
      Provider<IPassportRepository> passportRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.passportRepositoryProvider = passportRepositoryProvider;
  }

  @Override
  public PassportViewData get() {
    PassportViewData instance = new PassportViewData(passportRepositoryProvider.get());
    // Member injection runs only after the constructor has stored the repository.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PassportViewData> create(
      MembersInjector<PassportViewData> membersInjector,
      Provider<IPassportRepository> passportRepositoryProvider) {
    return new PassportViewData_Factory(membersInjector, passportRepositoryProvider);
  }
}
