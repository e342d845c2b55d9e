/*
 * Builds InvitationViewData for dependency injection: each get call takes a repository from its
 * provider, constructs a new instance and then runs member injection on it.
 */
package com.lorbedor.domain.viewdata.invitation;

import com.lorbedor.data.repository.invitation.IInvitationRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationViewData_Factory implements Factory<InvitationViewData> {
  private final MembersInjector<InvitationViewData> membersInjector;

  /**
   * Supplies the IInvitationRepository; its name follows the constructor parameter it feeds.
   */
  private final Provider<IInvitationRepository> groupRepositoryProvider;

  public InvitationViewData_Factory(MembersInjector<InvitationViewData> membersInjector, Provider<IInvitationRepository> groupRepositoryProvider) {  
    this.membersInjector = membersInjector;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public InvitationViewData get() {  
    InvitationViewData instance = new InvitationViewData(groupRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only stores its arguments; the provider is not queried until get is called.
   */
  public static Factory<InvitationViewData> create(MembersInjector<InvitationViewData> membersInjector, Provider<IInvitationRepository> groupRepositoryProvider) {  
    return new InvitationViewData_Factory(membersInjector, groupRepositoryProvider);
  }
}
