/*
 * Supplies an IGroupCreatePresenter to Dagger, built by
 * AddressBookModule.provideGroupCreatePresenter from a GroupViewData and a CompanyViewData. The
 * constructor and create take the module, then the group provider, then the company provider, and
 * store them in final fields. Each get() pulls both values, group first, and passes them to the
 * module. If the module hands back null, get() throws a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupCreatePresenterFactory implements Factory<IGroupCreatePresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideGroupCreatePresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IGroupCreatePresenter get() {
    IGroupCreatePresenter provided = module.provideGroupCreatePresenter(groupViewDataProvider.get(), companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGroupCreatePresenter> create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // Returns a fresh factory each time. Callers must keep the provider order group then company,
    // because get() forwards the values to the module in that order.
    return new AddressBookModule_ProvideGroupCreatePresenterFactory(module, groupViewDataProvider, companyViewDataProvider);
  }
}
