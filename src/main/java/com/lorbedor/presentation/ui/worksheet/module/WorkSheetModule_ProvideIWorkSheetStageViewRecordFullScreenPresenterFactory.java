/*
 * Makes the module's full-screen stage view record presenter available as a Dagger Factory. It
 * pairs the WorkSheetModule with a WorksheetViewData provider, and each get calls the module with
 * freshly provided data.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory implements Factory<IWorkSheetStageViewRecordFullScreenPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetStageViewRecordFullScreenPresenter get() {
    // Whether the result is shared or new depends only on the module and the provider, since this
    // class keeps no copy. A null result throws a NullPointerException.
    return Objects.requireNonNull(module.provideIWorkSheetStageViewRecordFullScreenPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience constructor call, returned as the Factory type.
   */
  public static Factory<IWorkSheetStageViewRecordFullScreenPresenter> create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory(module, dataProvider);
  }
}
