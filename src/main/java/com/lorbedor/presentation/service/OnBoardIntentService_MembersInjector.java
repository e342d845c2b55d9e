package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.user.OnBoardPatch;
import com.lorbedor.presentation.service.common.BaseJobIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardIntentService_MembersInjector implements MembersInjector<OnBoardIntentService> {
  private final MembersInjector<BaseJobIntentService> supertypeInjector;

  private final Provider<OnBoardPatch> mOnBoardPatchProvider;

  public OnBoardIntentService_MembersInjector(
      MembersInjector<BaseJobIntentService> supertypeInjector,
      Provider<OnBoardPatch> mOnBoardPatchProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mOnBoardPatchProvider = mOnBoardPatchProvider;
  }

  @Override
  public void injectMembers(OnBoardIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in before the subclass field, so nothing the supertype sets is left unset
    // once mOnBoardPatch is assigned.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() once, so the instance holds whatever that provider returns at
    // this moment.
    instance.mOnBoardPatch = mOnBoardPatchProvider.get();
  }

  public static MembersInjector<OnBoardIntentService> create(
      MembersInjector<BaseJobIntentService> supertypeInjector,
      Provider<OnBoardPatch> mOnBoardPatchProvider) {
    return new OnBoardIntentService_MembersInjector(supertypeInjector, mOnBoardPatchProvider);
  }
}
