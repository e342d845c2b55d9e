/*
 * Dagger members injector for ContactIntentService: it first runs the injector of
 * BaseIntentService, then sets mContactPatch from its provider.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.presentation.service.common.BaseIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactIntentService_MembersInjector implements MembersInjector<ContactIntentService> {
  private final MembersInjector<BaseIntentService> supertypeInjector;

  private final Provider<ContactPatch> mContactPatchProvider;

  public ContactIntentService_MembersInjector(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<ContactPatch> mContactPatchProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mContactPatchProvider = mContactPatchProvider;
  }

  @Override
  public void injectMembers(ContactIntentService instance) {
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection, so whether instances are shared depends on its
    // binding.
    instance.mContactPatch = mContactPatchProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ContactIntentService> create(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<ContactPatch> mContactPatchProvider) {
    return new ContactIntentService_MembersInjector(supertypeInjector, mContactPatchProvider);
  }
}
