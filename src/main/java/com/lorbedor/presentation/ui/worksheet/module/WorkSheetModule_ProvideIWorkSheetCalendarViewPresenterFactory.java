/*
 * Supplies IWorkSheetCalendarViewPresenter by delegating to WorkSheetModule with worksheet view
 * data pulled from dataProvider inside get(). Construction only records the module and provider,
 * and no lookup happens until a presenter is requested.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory
    implements Factory<IWorkSheetCalendarViewPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetCalendarViewPresenter get() {
    // Calls the module afresh on every get() and throws NullPointerException with this message if
    // it returns null.
    return Objects.requireNonNull(module.provideIWorkSheetCalendarViewPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor directly.
   */
  public static Factory<IWorkSheetCalendarViewPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory(module, dataProvider);
  }
}
