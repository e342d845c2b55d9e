/*
 * Produces an IMyGroupPresenter from a GroupViewData and a CompanyViewData. get() fetches both
 * from their providers, group first, and passes them to AddressBookModule.provideMyGroupPresenter.
 * The module and both providers are set once in the constructor and are never replaced, because
 * the fields are final.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideMyGroupPresenterFactory implements Factory<IMyGroupPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideMyGroupPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IMyGroupPresenter get() {
    // If the group provider throws, the company provider is never called and the module method
    // does not run.
    IMyGroupPresenter provided = module.provideMyGroupPresenter(groupViewDataProvider.get(), companyViewDataProvider.get());
    // A null from the module surfaces as NullPointerException.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyGroupPresenter> create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideMyGroupPresenterFactory(module, groupViewDataProvider, companyViewDataProvider);
  }
}
