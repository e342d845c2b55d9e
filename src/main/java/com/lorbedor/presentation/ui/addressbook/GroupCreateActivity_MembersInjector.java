/*
 * Dagger members injector for GroupCreateActivity. injectMembers rejects a null activity, lets the
 * BaseActivityV2 injector fill the inherited members, then assigns mGroupCreatePresenter from its
 * provider; create is the static factory that wires the two collaborators.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupCreateActivity_MembersInjector implements MembersInjector<GroupCreateActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IGroupCreatePresenter> mGroupCreatePresenterProvider;

  public GroupCreateActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupCreatePresenter> mGroupCreatePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mGroupCreatePresenterProvider = mGroupCreatePresenterProvider;
  }

  @Override
  public void injectMembers(GroupCreateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs first so inherited members are set before the subclass field;
    // whether get() hands back a shared or a new presenter depends on the provider's binding.
    supertypeInjector.injectMembers(instance);
    instance.mGroupCreatePresenter = mGroupCreatePresenterProvider.get();
  }

  public static MembersInjector<GroupCreateActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupCreatePresenter> mGroupCreatePresenterProvider) {
    return new GroupCreateActivity_MembersInjector(supertypeInjector, mGroupCreatePresenterProvider);
  }
}
