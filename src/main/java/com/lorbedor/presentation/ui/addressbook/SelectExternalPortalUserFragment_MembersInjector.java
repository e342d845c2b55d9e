/*
 * Dagger member injector for the fragment: it first runs the injector for
 * BaseAddressBookFragment's fields and then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectExternalPortalUserFragment_MembersInjector implements MembersInjector<SelectExternalPortalUserFragment> {  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<ISelectExternalPortalUserPresenter> mPresenterProvider;

  public SelectExternalPortalUserFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ISelectExternalPortalUserPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectExternalPortalUserFragment instance) {  
    // A null instance is rejected up front with a NullPointerException instead of failing partway
    // through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so base-class members are set before mPresenter.
    supertypeInjector.injectMembers(instance);
    // Calls get() on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectExternalPortalUserFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ISelectExternalPortalUserPresenter> mPresenterProvider) {      
      return new SelectExternalPortalUserFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
