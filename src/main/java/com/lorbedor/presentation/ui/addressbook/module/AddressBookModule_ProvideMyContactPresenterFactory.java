/*
 * Supplies an IMyContactPresenter by passing a ContactViewData, taken from its provider when get()
 * runs, to AddressBookModule.provideMyContactPresenter. The result is checked for null before it
 * is returned.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideMyContactPresenterFactory implements Factory<IMyContactPresenter> {
  private final AddressBookModule module;

  /**
   * Queried once per get() call. Whether each call yields a new ContactViewData depends on the
   * provider bound here.
   */
  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideMyContactPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IMyContactPresenter get() {
    // The provider is read before the module method runs, because its value is the method's
    // argument.
    IMyContactPresenter provided = module.provideMyContactPresenter(contactViewDataProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyContactPresenter> create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideMyContactPresenterFactory(module, contactViewDataProvider);
  }
}
