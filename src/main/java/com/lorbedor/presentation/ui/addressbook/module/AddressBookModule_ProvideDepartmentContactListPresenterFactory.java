/*
 * Supplies an IDepartmentContactListPresenter to Dagger by passing a ContactViewData from the
 * stored provider to AddressBookModule.provideDepartmentContactListPresenter. The module and the
 * provider are set once, through the constructor or create. Each call to get() looks up the
 * contact data and calls the module again, and throws a NullPointerException if the module returns
 * null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideDepartmentContactListPresenterFactory implements Factory<IDepartmentContactListPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideDepartmentContactListPresenterFactory(
      AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IDepartmentContactListPresenter get() {
    IDepartmentContactListPresenter provided = module.provideDepartmentContactListPresenter(contactViewDataProvider.get());
    // A null presenter ends here with a NullPointerException, so get() never returns null to the
    // object being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDepartmentContactListPresenter> create(
      AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideDepartmentContactListPresenterFactory(module, contactViewDataProvider);
  }
}
