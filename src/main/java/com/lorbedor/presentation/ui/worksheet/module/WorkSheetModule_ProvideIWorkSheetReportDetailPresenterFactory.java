/*
 * Turns WorkSheetModule's report-detail presenter method into a Dagger Factory for
 * IWorkSheetReportDetailPresenter. Construction only stores the module and a WorksheetViewData
 * provider, and nothing is resolved until get runs.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory implements Factory<IWorkSheetReportDetailPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetReportDetailPresenter get() {
    // The view data is fetched first and then passed to the module. A null presenter from the
    // module is rejected with a NullPointerException rather than returned.
    return Objects.requireNonNull(module.provideIWorkSheetReportDetailPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<IWorkSheetReportDetailPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory(module, dataProvider);
  }
}
