/*
 * Resolves an IWorkSheetReportListPresenter once per get call by calling the module's
 * provideWorkSheetReportListPresenter with the WorksheetViewData from its provider.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideWorkSheetReportListPresenterFactory implements Factory<IWorkSheetReportListPresenter> {
  /**
   * The module instance holds the construction logic. This factory only routes data into it and
   * checks the result.
   */
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideWorkSheetReportListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetReportListPresenter get() {
    IWorkSheetReportListPresenter provided = module.provideWorkSheetReportListPresenter(dataProvider.get());
    // Throwing here surfaces a null presenter at the point of request, with a message naming the
    // non-nullable provides rule.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorkSheetReportListPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideWorkSheetReportListPresenterFactory(module, dataProvider);
  }
}
