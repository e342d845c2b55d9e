/*
 * Dagger members injector for GroupMemberActivity. It rejects a null instance with
 * NullPointerException, injects the BaseActivityV2 fields through the supertype injector, and then
 * sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberActivity_MembersInjector implements MembersInjector<GroupMemberActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IGroupMemberPresenter> mPresenterProvider;

  public GroupMemberActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupMemberPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GroupMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection; the result is stored directly into the
    // package-visible field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GroupMemberActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupMemberPresenter> mPresenterProvider) {
    return new GroupMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
