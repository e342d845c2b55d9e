/*
 * Supplies IQucikSearchFiledPresenter values for injection by handing the WorksheetViewData
 * obtained from its provider to WorkSheetModule.provideIQucikSearchFiledPresenter on every get().
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory implements Factory<IQucikSearchFiledPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IQucikSearchFiledPresenter get() {
    // No result is stored, so two get() calls mean two provider lookups and two module calls.
    IQucikSearchFiledPresenter provided = module.provideIQucikSearchFiledPresenter(dataProvider.get());
    // A null return becomes a NullPointerException here rather than an empty field at the
    // injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IQucikSearchFiledPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIQucikSearchFiledPresenterFactory(module, dataProvider);
  }
}
