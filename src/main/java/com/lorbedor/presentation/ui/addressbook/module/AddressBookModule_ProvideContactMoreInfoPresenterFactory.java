/*
 * Supplies an IContactMoreInfoPresenter to Dagger by passing a ContactViewData from the stored
 * provider to AddressBookModule.provideContactMoreInfoPresenter. The module and the provider are
 * fixed once, by the constructor or create. Each call to get() repeats the lookup and the module
 * call, and rejects a null presenter with a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideContactMoreInfoPresenterFactory implements Factory<IContactMoreInfoPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideContactMoreInfoPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IContactMoreInfoPresenter get() {
    // Nothing is cached between calls, so a second get() asks the provider and the module again.
    IContactMoreInfoPresenter provided = module.provideContactMoreInfoPresenter(contactViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IContactMoreInfoPresenter> create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideContactMoreInfoPresenterFactory(module, contactViewDataProvider);
  }
}
