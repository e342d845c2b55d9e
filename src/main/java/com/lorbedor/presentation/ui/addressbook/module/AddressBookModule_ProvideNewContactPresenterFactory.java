/*
 * Supplies an INewContactPresenter by taking a ContactViewData from its provider and passing it to
 * AddressBookModule.provideNewContactPresenter. It follows the same pattern as the other presenter
 * factories in this package: store the dependencies, resolve them on each call and reject null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideNewContactPresenterFactory implements Factory<INewContactPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideNewContactPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public INewContactPresenter get() {
    // Both calls happen on every get(), and nothing is cached in this class.
    INewContactPresenter provided = module.provideNewContactPresenter(contactViewDataProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INewContactPresenter> create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideNewContactPresenterFactory(module, contactViewDataProvider);
  }
}
