/*
 * Supplies ICompanyGroupPresenter instances to the dependency graph. It hands a GroupViewData and
 * a ContactViewData, each fetched from its provider at call time, to
 * AddressBookModule.providerCompanyGroupPresenter. The static create method builds the factory
 * from the module and both providers, and every get call repeats the lookups and the module call.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProviderCompanyGroupPresenterFactory implements Factory<ICompanyGroupPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProviderCompanyGroupPresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public ICompanyGroupPresenter get() {
    // Both providers are queried again on every get, so whether the presenter shares view-data
    // instances depends on how those providers are bound.
    ICompanyGroupPresenter provided = module.providerCompanyGroupPresenter(groupViewDataProvider.get(), contactViewDataProvider.get());
    // If the module returns null, get throws NullPointerException here instead of handing null to
    // the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyGroupPresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProviderCompanyGroupPresenterFactory(module, groupViewDataProvider, contactViewDataProvider);
  }
}
