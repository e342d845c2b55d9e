/*
 * Dagger members injector for GroupIntentService: it runs the BaseIntentService injector, then
 * sets mGroupPatch from its provider.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.group.GroupPatch;
import com.lorbedor.presentation.service.common.BaseIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupIntentService_MembersInjector implements MembersInjector<GroupIntentService> {
  private final MembersInjector<BaseIntentService> supertypeInjector;

  /**
   * Supplies the GroupPatch; get is called once per injectMembers.
   */
  private final Provider<GroupPatch> mGroupPatchProvider;

  public GroupIntentService_MembersInjector(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<GroupPatch> mGroupPatchProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mGroupPatchProvider = mGroupPatchProvider;
  }

  @Override
  public void injectMembers(GroupIntentService instance) {
    // Null instances fail fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first so base-class fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mGroupPatch = mGroupPatchProvider.get();
  }

  /**
   * Static factory that simply calls the constructor.
   */
  public static MembersInjector<GroupIntentService> create(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<GroupPatch> mGroupPatchProvider) {
    return new GroupIntentService_MembersInjector(supertypeInjector, mGroupPatchProvider);
  }
}
