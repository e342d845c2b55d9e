/*
 * Provides an IWorksheetBatchPresenter once per get call by asking its provider for
 * WorksheetViewData and passing it to the module's providerBatchPresenter method. A null result is
 * rejected.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderBatchPresenterFactory implements Factory<IWorksheetBatchPresenter> {
  private final WorkSheetModule module;

  /**
   * Held as a provider rather than a value, so the worksheet data is obtained when a presenter is
   * created, not when the factory is built.
   */
  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProviderBatchPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IWorksheetBatchPresenter get() {
    // Neither the data nor the presenter is cached here.
    IWorksheetBatchPresenter provided = module.providerBatchPresenter(worksheetViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorksheetBatchPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProviderBatchPresenterFactory(module, worksheetViewDataProvider);
  }
}
