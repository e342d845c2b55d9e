/*
 * Fills the dependencies of an AddressBookFragment. injectMembers first runs the injector for
 * BaseAddressBookFragment and then sets mAddressBookPresenter, calling get() on its Provider once
 * for each injected instance.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment>
{
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IAddressBookPresenter> mAddressBookPresenterProvider;

  public AddressBookFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IAddressBookPresenter> mAddressBookPresenterProvider)
  {
    this.supertypeInjector = supertypeInjector;
    this.mAddressBookPresenterProvider = mAddressBookPresenterProvider;
  }

  @Override
  public void injectMembers(AddressBookFragment instance)
  {
    // A null fragment fails with NullPointerException before any field is touched.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mAddressBookPresenter = mAddressBookPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<AddressBookFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IAddressBookPresenter> mAddressBookPresenterProvider)
  {
    return new AddressBookFragment_MembersInjector(supertypeInjector,
        mAddressBookPresenterProvider);
  }
}
