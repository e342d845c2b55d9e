/*
 * Produces an IWorkSheetDetailPresenter on each request by passing the worksheet view data from
 * its provider to the module's provideWorkSheetDetailPresenter method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideWorkSheetDetailPresenterFactory implements Factory<IWorkSheetDetailPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProvideWorkSheetDetailPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IWorkSheetDetailPresenter get() {
    // The module method receives whatever the provider returns. Only the module's result is
    // checked for null, not the data passed into it.
    IWorkSheetDetailPresenter provided = module.provideWorkSheetDetailPresenter(worksheetViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory on every call, so two calls give two distinct factory objects that share
   * the same module and provider.
   */
  public static Factory<IWorkSheetDetailPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProvideWorkSheetDetailPresenterFactory(module, worksheetViewDataProvider);
  }
}
