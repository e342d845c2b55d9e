/*
 * Hands out IWorkSheetCalendarSchedulingPresenter instances via WorkSheetModule, giving it the
 * worksheet view data read from dataProvider when get() runs. The class holds no result between
 * calls, so every get() repeats the lookup and the module call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory
    implements Factory<IWorkSheetCalendarSchedulingPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetCalendarSchedulingPresenter get() {
    // Null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(module.provideIWorkSheetCalendarSchedulingPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, returning the Factory type.
   */
  public static Factory<IWorkSheetCalendarSchedulingPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory(module, dataProvider);
  }
}
