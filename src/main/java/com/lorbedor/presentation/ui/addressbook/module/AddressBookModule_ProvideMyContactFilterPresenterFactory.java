/*
 * Builds an IMyContactFilterPresenter from a CompanyViewData. get() pulls the data from its
 * provider, hands it to AddressBookModule.provideMyContactFilterPresenter and checks that the
 * result is not null. The constructor and create() only store the module and the provider.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideMyContactFilterPresenterFactory implements Factory<IMyContactFilterPresenter> {
  private final AddressBookModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideMyContactFilterPresenterFactory(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IMyContactFilterPresenter get() {
    // Any exception thrown by the provider or the module passes straight out of get(), since
    // nothing here catches it.
    IMyContactFilterPresenter provided = module.provideMyContactFilterPresenter(companyViewDataProvider.get());
    // A null result becomes a NullPointerException.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyContactFilterPresenter> create(AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideMyContactFilterPresenterFactory(module, companyViewDataProvider);
  }
}
