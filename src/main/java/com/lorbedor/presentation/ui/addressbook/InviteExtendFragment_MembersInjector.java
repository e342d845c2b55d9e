/*
 * Fills InviteExtendFragment's injected fields: first whatever the BaseAddressBookFragment
 * injector sets, then mPresenter from its provider. A null instance is rejected with
 * NullPointerException before any injection runs.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteExtendFragment_MembersInjector implements MembersInjector<InviteExtendFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;

  private final Provider<IInviteExtendPresenter> mPresenterProvider;

  public InviteExtendFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IInviteExtendPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InviteExtendFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so fields of BaseAddressBookFragment are set before
    // mPresenter.
    supertypeInjector.injectMembers(instance);
    // get() runs on every injectMembers call, so whether fragments share one presenter depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<InviteExtendFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IInviteExtendPresenter> mPresenterProvider) {  
    return new InviteExtendFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
