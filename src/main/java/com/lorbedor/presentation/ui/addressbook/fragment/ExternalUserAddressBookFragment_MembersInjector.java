/*
 * Fills ExternalUserAddressBookFragment's injected presenter field for Dagger. injectMembers first
 * runs the BaseAddressBookFragment injector on the same instance, so the base class's fields are
 * set before mPresenter. It then takes a presenter from the provider. create is a static factory
 * taking the same two collaborators as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalUserAddressBookFragment_MembersInjector implements MembersInjector<ExternalUserAddressBookFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IExternalUserAddressBookPresenter> mPresenterProvider;

  public ExternalUserAddressBookFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IExternalUserAddressBookPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ExternalUserAddressBookFragment instance) {
    if (instance == null) {
      // A null instance is rejected before either injector touches it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call; whether that yields a new or a shared presenter
    // depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ExternalUserAddressBookFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IExternalUserAddressBookPresenter> mPresenterProvider) {
    return new ExternalUserAddressBookFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
