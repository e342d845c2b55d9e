/*
 * Fills the injectable fields of an AddressBookSearchFragment through Dagger's MembersInjector.
 * injectMembers runs the BaseAddressBookFragment injector first, then assigns a presenter taken
 * from the provider to mSearchPresenter. create is a static factory that builds the same injector
 * from the two dependencies.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookSearchFragment_MembersInjector implements MembersInjector<AddressBookSearchFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;

  private final Provider<IAddressbookSearchPresenter> mSearchPresenterProvider;

  public AddressBookSearchFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IAddressbookSearchPresenter> mSearchPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mSearchPresenterProvider = mSearchPresenterProvider;
  }

  @Override
  public void injectMembers(AddressBookSearchFragment instance) {
    // A null instance is rejected before any field is touched, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected before the subclass field, matching the order of
    // construction.
    supertypeInjector.injectMembers(instance);
    // Provider.get() is called once per injection. Whether repeated calls share one presenter
    // depends on how the provider is scoped.
    instance.mSearchPresenter = mSearchPresenterProvider.get();
  }

  public static MembersInjector<AddressBookSearchFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IAddressbookSearchPresenter> mSearchPresenterProvider) {
    return new AddressBookSearchFragment_MembersInjector(supertypeInjector, mSearchPresenterProvider);
  }
}
