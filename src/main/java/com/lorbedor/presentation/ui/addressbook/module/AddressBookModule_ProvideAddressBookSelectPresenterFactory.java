/*
 * Supplies an IAddressBookSelectPresenter to Dagger by asking the stored AddressBookModule to
 * build one from a ContactViewData. The constructor or the static create stores the module and the
 * provider. Each call to get() then pulls a ContactViewData from the provider and passes it to
 * provideAddressBookSelectPresenter. A null result is rejected with a NullPointerException instead
 * of being handed on.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressBookSelectPresenterFactory implements Factory<IAddressBookSelectPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideAddressBookSelectPresenterFactory(
      AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IAddressBookSelectPresenter get() {
    // No result is cached, so every get() asks the provider and the module again and may return a
    // different presenter each time.
    IAddressBookSelectPresenter provided = module.provideAddressBookSelectPresenter(contactViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAddressBookSelectPresenter> create(
      AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideAddressBookSelectPresenterFactory(module, contactViewDataProvider);
  }
}
