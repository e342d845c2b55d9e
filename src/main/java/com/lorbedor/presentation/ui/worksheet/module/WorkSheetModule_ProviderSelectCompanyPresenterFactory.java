/*
 * Provides an ISelectCompanyPresenter from company data. Each get call asks its provider for
 * CompanyViewData and hands it to the module's providerSelectCompanyPresenter method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderSelectCompanyPresenterFactory implements Factory<ISelectCompanyPresenter> {
  private final WorkSheetModule module;

  /**
   * This factory's only input is company data; no worksheet data is involved.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public WorkSheetModule_ProviderSelectCompanyPresenterFactory(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectCompanyPresenter get() {
    ISelectCompanyPresenter provided = module.providerSelectCompanyPresenter(companyViewDataProvider.get());
    // If the module returns null, the request fails here with a NullPointerException instead of
    // yielding null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectCompanyPresenter> create(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new WorkSheetModule_ProviderSelectCompanyPresenterFactory(module, companyViewDataProvider);
  }
}
