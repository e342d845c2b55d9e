/*
 * Wraps the module's report-detail view-pager presenter method as a Dagger Factory. It keeps the
 * WorkSheetModule and a WorksheetViewData provider, and defers both the data lookup and the
 * presenter creation to each get call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory implements Factory<IWorkSheetReportDetailViewPagerPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetReportDetailViewPagerPresenter get() {
    // No instance is cached here, so each call yields whatever the module builds from the current
    // view data. A null result is turned into a NullPointerException.
    return Objects.requireNonNull(module.provideIWorkSheetReportDetailViewPagerPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorkSheetReportDetailViewPagerPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory(module, dataProvider);
  }
}
