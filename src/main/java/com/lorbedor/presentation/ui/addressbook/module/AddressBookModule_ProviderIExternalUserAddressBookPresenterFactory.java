/*
 * Supplies IExternalUserAddressBookPresenter instances by passing a ContactViewData, taken from
 * its provider on each request, into AddressBookModule.providerIExternalUserAddressBookPresenter.
 * create wires the module and provider together, and get does the provider lookup, the module call
 * and a null check, in that order.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory implements Factory<IExternalUserAddressBookPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IExternalUserAddressBookPresenter get() {
    IExternalUserAddressBookPresenter provided = module.providerIExternalUserAddressBookPresenter(contactViewDataProvider.get());
    // The module method must not return null; if it does, get throws NullPointerException rather
    // than injecting nothing.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IExternalUserAddressBookPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory(module, contactViewDataProvider);
  }
}
