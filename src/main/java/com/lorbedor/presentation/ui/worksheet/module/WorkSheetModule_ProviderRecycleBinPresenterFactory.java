/*
 * On each get call, supplies an IWorksheetRecycleBinPresenter by routing WorksheetViewData from
 * its provider through the module's providerRecycleBinPresenter method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderRecycleBinPresenterFactory implements Factory<IWorksheetRecycleBinPresenter> {
  private final WorkSheetModule module;

  /**
   * Kept as a provider so each presenter request performs its own data lookup.
   */
  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProviderRecycleBinPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IWorksheetRecycleBinPresenter get() {
    IWorksheetRecycleBinPresenter provided = module.providerRecycleBinPresenter(worksheetViewDataProvider.get());
    // A null presenter stops the request here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor, exposed statically with the Factory interface as its
   * return type.
   */
  public static Factory<IWorksheetRecycleBinPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProviderRecycleBinPresenterFactory(module, worksheetViewDataProvider);
  }
}
