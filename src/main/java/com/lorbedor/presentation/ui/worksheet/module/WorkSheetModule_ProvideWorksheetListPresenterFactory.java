/*
 * Creates an IWorksheetListPresenter from company and worksheet view data. Each get call fetches
 * both from their providers and passes them to the module's provideWorksheetListPresenter, company
 * first. The constructor and create take the providers in that same order.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideWorksheetListPresenterFactory implements Factory<IWorksheetListPresenter> {
  private final WorkSheetModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProvideWorksheetListPresenterFactory(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IWorksheetListPresenter get() {
    // Java evaluates arguments left to right, so company data is fetched before worksheet data,
    // matching the position order the module method takes.
    IWorksheetListPresenter provided = module.provideWorksheetListPresenter(companyViewDataProvider.get(), worksheetViewDataProvider.get());
    if (provided == null) {
      // A null result aborts the request with this exception instead of handing back null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorksheetListPresenter> create(WorkSheetModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProvideWorksheetListPresenterFactory(module, companyViewDataProvider, worksheetViewDataProvider);
  }
}
