package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.passport.UnReadCountPatch;
import com.lorbedor.presentation.service.common.BaseJobIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnReadCountIntentService_MembersInjector implements MembersInjector<UnReadCountIntentService> {
  private final MembersInjector<BaseJobIntentService> supertypeInjector;

  private final Provider<UnReadCountPatch> mPatchProvider;

  public UnReadCountIntentService_MembersInjector(
      MembersInjector<BaseJobIntentService> supertypeInjector,
      Provider<UnReadCountPatch> mPatchProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPatchProvider = mPatchProvider;
  }

  @Override
  public void injectMembers(UnReadCountIntentService instance) {
    if (instance == null) {
      // Rejects a null target before any provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then the subclass field.
    supertypeInjector.injectMembers(instance);
    // Takes one value from the provider for this injection.
    instance.mPatch = mPatchProvider.get();
  }

  public static MembersInjector<UnReadCountIntentService> create(
      MembersInjector<BaseJobIntentService> supertypeInjector,
      Provider<UnReadCountPatch> mPatchProvider) {
    return new UnReadCountIntentService_MembersInjector(supertypeInjector, mPatchProvider);
  }
}
