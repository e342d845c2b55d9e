/*
 * Dagger members injector for GetQrCodeResultService that runs the BaseIntentService injector
 * first and then fills mPatch from its provider.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.invite.GetQrCodePatch;
import com.lorbedor.presentation.service.common.BaseIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetQrCodeResultService_MembersInjector implements MembersInjector<GetQrCodeResultService> {
  private final MembersInjector<BaseIntentService> supertypeInjector;

  private final Provider<GetQrCodePatch> mPatchProvider;

  public GetQrCodeResultService_MembersInjector(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<GetQrCodePatch> mPatchProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPatchProvider = mPatchProvider;
  }

  @Override
  public void injectMembers(GetQrCodeResultService instance) {
    // Rejects a null instance with NullPointerException before injecting anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the supertype fields, from a fresh provider call on each injection.
    instance.mPatch = mPatchProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<GetQrCodeResultService> create(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<GetQrCodePatch> mPatchProvider) {
    return new GetQrCodeResultService_MembersInjector(supertypeInjector, mPatchProvider);
  }
}
