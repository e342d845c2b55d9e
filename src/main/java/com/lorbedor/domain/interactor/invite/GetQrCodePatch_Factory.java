/*
 * Supplies GetQrCodePatch instances for injection. The provider is stored when the factory is
 * built and is asked for a repository only inside get(), once per call.
 */
package com.lorbedor.domain.interactor.invite;

import com.lorbedor.data.repository.invitation.IInvitationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new GetQrCodePatch from the provider's current repository.
 */
public final class GetQrCodePatch_Factory implements Factory<GetQrCodePatch> {
  private final Provider<IInvitationRepository> invitationRepositoryProvider;

  public GetQrCodePatch_Factory(Provider<IInvitationRepository> invitationRepositoryProvider) {
    this.invitationRepositoryProvider = invitationRepositoryProvider;
  }

  @Override
  public GetQrCodePatch get() {
    return new GetQrCodePatch(invitationRepositoryProvider.get());
  }

  /**
   * Only wraps the given provider and does not call it, so the factory can be made before any
   * repository exists.
   */
  public static Factory<GetQrCodePatch> create(Provider<IInvitationRepository> invitationRepositoryProvider) {
    return new GetQrCodePatch_Factory(invitationRepositoryProvider);
  }
}
