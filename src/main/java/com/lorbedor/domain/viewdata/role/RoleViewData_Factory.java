/*
 * Builds RoleViewData for Dagger. get() takes a repository from its provider and passes it to the
 * constructor, then lets the members injector fill any injected fields before returning the
 * instance.
 */
package com.lorbedor.domain.viewdata.role;

import com.lorbedor.data.repository.role.IRoleRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleViewData_Factory implements Factory<RoleViewData> {
  private final MembersInjector<RoleViewData> membersInjector;

  private final Provider<IRoleRepository> roleRepositoryProvider;

  public RoleViewData_Factory(
      MembersInjector<RoleViewData> membersInjector,
      Provider<IRoleRepository> roleRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.roleRepositoryProvider = roleRepositoryProvider;
  }

  @Override
  public RoleViewData get() {
    // A new instance is made on every call, and the provider is asked for a repository each time,
    // so any sharing depends on that provider.
    RoleViewData instance = new RoleViewData(roleRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RoleViewData> create(
      MembersInjector<RoleViewData> membersInjector,
      Provider<IRoleRepository> roleRepositoryProvider) {
    return new RoleViewData_Factory(membersInjector, roleRepositoryProvider);
  }
}
