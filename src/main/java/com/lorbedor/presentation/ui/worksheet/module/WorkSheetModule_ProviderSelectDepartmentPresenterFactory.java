/*
 * Builds an ISelectDepartmentPresenter from company and contact data. Every get call fetches
 * CompanyViewData and ContactViewData from their providers and passes them, company first, to the
 * module's providerSelectDepartmentPresenter method. Nothing from one call is kept for the next.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderSelectDepartmentPresenterFactory implements Factory<ISelectDepartmentPresenter> {
  private final WorkSheetModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * The order here, in create and in the module call is company then contact. The two types
   * differ, so swapping them would not compile.
   */
  public WorkSheetModule_ProviderSelectDepartmentPresenterFactory(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public ISelectDepartmentPresenter get() {
    // Both providers are read left to right before the module method is entered.
    ISelectDepartmentPresenter provided = module.providerSelectDepartmentPresenter(companyViewDataProvider.get(), contactViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectDepartmentPresenter> create(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    return new WorkSheetModule_ProviderSelectDepartmentPresenterFactory(module, companyViewDataProvider, contactViewDataProvider);
  }
}
