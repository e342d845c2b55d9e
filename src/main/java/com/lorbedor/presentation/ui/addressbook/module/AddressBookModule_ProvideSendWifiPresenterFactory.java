/*
 * Supplies an ISendWifiPresenter by passing a CompanyViewData from its provider to
 * AddressBookModule.provideSendWifiPresenter, then checking that the result is not null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideSendWifiPresenterFactory implements Factory<ISendWifiPresenter> {
  private final AddressBookModule module;

  /**
   * Read only inside get(), once per call.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideSendWifiPresenterFactory(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISendWifiPresenter get() {
    ISendWifiPresenter provided = module.provideSendWifiPresenter(companyViewDataProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returned as the Factory interface.
   */
  public static Factory<ISendWifiPresenter> create(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideSendWifiPresenterFactory(module, companyViewDataProvider);
  }
}
