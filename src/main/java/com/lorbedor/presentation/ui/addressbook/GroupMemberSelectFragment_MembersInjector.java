/*
 * Fills the member-select fragment's injected presenter after running the base address-book
 * fragment's injector. injectMembers rejects a null instance, then lets the supertype injector set
 * inherited fields first. After that, it assigns the value the provider returns on that call.
 * create is a static factory that takes the same two arguments as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberSelectFragment_MembersInjector implements MembersInjector<GroupMemberSelectFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IGroupMemberSelectPresenter> mGroupMemberPresenterProvider;

  public GroupMemberSelectFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IGroupMemberSelectPresenter> mGroupMemberPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mGroupMemberPresenterProvider = mGroupMemberPresenterProvider;
  }

  @Override
  public void injectMembers(GroupMemberSelectFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injectMembers call, so whether instances are shared depends
    // on how it is bound.
    instance.mGroupMemberPresenter = mGroupMemberPresenterProvider.get();
  }

  public static MembersInjector<GroupMemberSelectFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IGroupMemberSelectPresenter> mGroupMemberPresenterProvider) {      return new GroupMemberSelectFragment_MembersInjector(supertypeInjector, mGroupMemberPresenterProvider);
  }
}
