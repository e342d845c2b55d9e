/*
 * Yields IWorkSheetDraftPresenter by calling WorkSheetModule with the worksheet view data that
 * dataProvider supplies at the time of get(). Construction just stores the two references.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDraftPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetDraftPresenterFactory
    implements Factory<IWorkSheetDraftPresenter> {
  private final WorkSheetModule module;

  /**
   * Read once per get() call, never at construction.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetDraftPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetDraftPresenter get() {
    // A null presenter from the module is refused with NullPointerException and this message.
    return Objects.requireNonNull(module.provideIWorkSheetDraftPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shortcut equal to the constructor.
   */
  public static Factory<IWorkSheetDraftPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetDraftPresenterFactory(module, dataProvider);
  }
}
