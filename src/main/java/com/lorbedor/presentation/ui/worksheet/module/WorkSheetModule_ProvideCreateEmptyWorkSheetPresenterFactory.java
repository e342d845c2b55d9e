/*
 * Builds an ICreateEmptyWorkSheetPresenter for Dagger by calling
 * WorkSheetModule.provideCreateEmptyWorkSheetPresenter with a CompanyViewData and a
 * WorksheetViewData. The two providers are stored at construction and are only asked for values
 * inside get(), so dependencies resolve each time an instance is requested.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory implements Factory<ICreateEmptyWorkSheetPresenter> {
  private final WorkSheetModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public ICreateEmptyWorkSheetPresenter get() {
    // The arguments are fetched in the module method's parameter order, company data first and
    // then worksheet data, and the factory keeps nothing between calls to get().
    ICreateEmptyWorkSheetPresenter provided = module.provideCreateEmptyWorkSheetPresenter(companyViewDataProvider.get(), worksheetViewDataProvider.get());
    // A null result fails here with a NullPointerException, so a module method returning null
    // breaks injection at request time and never reaches a consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICreateEmptyWorkSheetPresenter> create(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory(module, companyViewDataProvider, worksheetViewDataProvider);
  }
}
