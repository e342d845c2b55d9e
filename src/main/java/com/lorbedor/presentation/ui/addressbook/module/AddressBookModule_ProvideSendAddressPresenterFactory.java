/*
 * Supplies an ISendAddressPresenter by reading a CompanyViewData from its provider and passing it
 * to AddressBookModule.provideSendAddressPresenter. The constructor stores the module and the
 * provider, and get() does the lookup each time it is called and rejects a null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideSendAddressPresenterFactory implements Factory<ISendAddressPresenter> {
  private final AddressBookModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideSendAddressPresenterFactory(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISendAddressPresenter get() {
    // The company data is fetched at call time, so a provider whose value changes between calls is
    // seen by later presenters.
    ISendAddressPresenter provided = module.provideSendAddressPresenter(companyViewDataProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISendAddressPresenter> create(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideSendAddressPresenterFactory(module, companyViewDataProvider);
  }
}
