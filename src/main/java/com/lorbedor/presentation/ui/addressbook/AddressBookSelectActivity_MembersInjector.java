/*
 * Fills AddressBookSelectActivity's injected fields for Dagger. injectMembers rejects a null
 * instance, then runs the BaseActivityV2 injector first so inherited fields are set, then assigns
 * mPresenter from its provider. create() is a static factory taking the same two collaborators as
 * the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookSelectActivity_MembersInjector implements MembersInjector<AddressBookSelectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IAddressBookSelectPresenter> mPresenterProvider;

  public AddressBookSelectActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddressBookSelectPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddressBookSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection; whether activities share one presenter depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AddressBookSelectActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddressBookSelectPresenter> mPresenterProvider) {
    return new AddressBookSelectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
