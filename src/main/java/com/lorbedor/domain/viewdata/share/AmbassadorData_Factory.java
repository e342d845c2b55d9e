/*
 * Creates AmbassadorData instances for the injection framework. Each get() call builds a new
 * instance from a freshly requested repository, then hands it to the members injector so any field
 * or method injection runs after construction. The static create() wires the members injector and
 * the repository provider into a new factory.
 */
package com.lorbedor.domain.viewdata.share;

import com.lorbedor.data.repository.share.IAmbassadorRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbassadorData_Factory implements Factory<AmbassadorData> {
  private final MembersInjector<AmbassadorData> membersInjector;
  private final Provider<IAmbassadorRepository> repositoryProvider;

  public AmbassadorData_Factory(MembersInjector<AmbassadorData> membersInjector, Provider<IAmbassadorRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AmbassadorData get() {
    AmbassadorData instance = new AmbassadorData(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AmbassadorData> create(MembersInjector<AmbassadorData> membersInjector, Provider<IAmbassadorRepository> repositoryProvider) {
    return new AmbassadorData_Factory(membersInjector, repositoryProvider);
  }
}
