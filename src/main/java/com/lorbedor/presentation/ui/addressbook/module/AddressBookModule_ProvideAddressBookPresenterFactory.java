/*
 * Dagger factory for the address-book presenter binding. It holds the module and one Provider per
 * dependency. Each get() asks those providers for company, contact and group view data, passes
 * them to provideAddressBookPresenter, and returns the result after a null check.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressBookPresenterFactory implements Factory<IAddressBookPresenter> {
  private final AddressBookModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<GroupViewData> groupViewDataProvider;

  public AddressBookModule_ProvideAddressBookPresenterFactory(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GroupViewData> groupViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IAddressBookPresenter get() {
    // Nothing is cached here, so every get() runs the module method and builds a fresh presenter;
    // any per-scope reuse has to come from whatever wraps this factory.
    IAddressBookPresenter presenter = module.provideAddressBookPresenter(
        companyViewDataProvider.get(),
        contactViewDataProvider.get(),
        groupViewDataProvider.get());
    // A null from the module method fails fast here with this message rather than reaching
    // injection sites.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  /**
   * Static entry point that builds the factory from the same four arguments as the constructor.
   */
  public static Factory<IAddressBookPresenter> create(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GroupViewData> groupViewDataProvider) {
    return new AddressBookModule_ProvideAddressBookPresenterFactory(module, companyViewDataProvider, contactViewDataProvider, groupViewDataProvider);
  }
}
