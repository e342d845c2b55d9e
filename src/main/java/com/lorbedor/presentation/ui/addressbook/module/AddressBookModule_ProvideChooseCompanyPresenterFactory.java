/*
 * Supplies an IChooseCompanyPresenter to Dagger by handing a CompanyViewData from the stored
 * provider to AddressBookModule.provideChooseCompanyPresenter. The module and the provider are set
 * once, through the constructor or create. Each get() repeats both the lookup and the module call.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideChooseCompanyPresenterFactory implements Factory<IChooseCompanyPresenter> {
  private final AddressBookModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideChooseCompanyPresenterFactory(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IChooseCompanyPresenter get() {
    IChooseCompanyPresenter provided = module.provideChooseCompanyPresenter(companyViewDataProvider.get());
    // A null presenter is refused here, so a caller of get() receives either a non-null presenter
    // or an exception, never null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChooseCompanyPresenter> create(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideChooseCompanyPresenterFactory(module, companyViewDataProvider);
  }
}
