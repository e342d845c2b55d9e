/*
 * Supplies ISelectCalendarViewColorFiledPresenter values by delegating to
 * WorkSheetModule.provideISelectCalendarViewColorFiledPresenter with WorksheetViewData fetched
 * from the stored provider, once per get() call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory implements Factory<ISelectCalendarViewColorFiledPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectCalendarViewColorFiledPresenter get() {
    // The factory caches nothing: every get() repeats the provider lookup and the module call, and
    // an exception from the provider means the module is never reached.
    ISelectCalendarViewColorFiledPresenter provided = module.provideISelectCalendarViewColorFiledPresenter(dataProvider.get());
    // A null result is turned into an immediate failure.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectCalendarViewColorFiledPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory(module, dataProvider);
  }
}
