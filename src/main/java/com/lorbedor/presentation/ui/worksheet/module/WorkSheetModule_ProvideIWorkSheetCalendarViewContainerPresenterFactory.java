/*
 * Creates IWorkSheetCalendarViewContainerPresenter objects by calling WorkSheetModule with
 * worksheet view data. The provider is stored at construction and queried only in get(), so the
 * data used is whatever the provider yields at request time.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory
    implements Factory<IWorkSheetCalendarViewContainerPresenter> {
  private final WorkSheetModule module;

  /**
   * Source of the single argument to the module's provide method.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetCalendarViewContainerPresenter get() {
    // Guards against a null presenter: the module must return non-null, or NullPointerException is
    // thrown here.
    return Objects.requireNonNull(module.provideIWorkSheetCalendarViewContainerPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorkSheetCalendarViewContainerPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory(module, dataProvider);
  }
}
