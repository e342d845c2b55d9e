/*
 * Supplies an IContactDetailPresenter to Dagger by passing a ContactViewData from the stored
 * provider to AddressBookModule.provideContactDetailPresenter. Both references are set once,
 * through the constructor or create. Each call to get() does the lookup and the module call again,
 * and throws a NullPointerException if the module returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideContactDetailPresenterFactory implements Factory<IContactDetailPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideContactDetailPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IContactDetailPresenter get() {
    // The provider is consulted inside get() rather than at construction, so the contact data is
    // only requested when a presenter is actually needed.
    IContactDetailPresenter provided = module.provideContactDetailPresenter(contactViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IContactDetailPresenter> create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideContactDetailPresenterFactory(module, contactViewDataProvider);
  }
}
