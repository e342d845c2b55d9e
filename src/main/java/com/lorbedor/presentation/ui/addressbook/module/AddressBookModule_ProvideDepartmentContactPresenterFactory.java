/*
 * Supplies an IDepartmentContactPresenter to Dagger by passing a ContactViewData from the stored
 * provider to AddressBookModule.provideDepartmentContactPresenter. The module and the provider are
 * fixed once, by the constructor or create. Each get() repeats the lookup and the module call, and
 * turns a null presenter into a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideDepartmentContactPresenterFactory implements Factory<IDepartmentContactPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideDepartmentContactPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IDepartmentContactPresenter get() {
    // The ContactViewData is fetched only when get() runs, and again on each call, since the
    // factory keeps no result.
    IDepartmentContactPresenter provided = module.provideDepartmentContactPresenter(contactViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDepartmentContactPresenter> create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideDepartmentContactPresenterFactory(module, contactViewDataProvider);
  }
}
