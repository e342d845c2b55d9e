/*
 * Provides IWorkSheetDetailActivityPresenter by giving WorkSheetModule the worksheet view data
 * from dataProvider each time get() is called. The module and provider are fixed at construction,
 * and both are used only on request.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory
    implements Factory<IWorkSheetDetailActivityPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetDetailActivityPresenter get() {
    // Nothing is cached: each call resolves the provider and the module again, and a null
    // presenter raises NullPointerException.
    return Objects.requireNonNull(module.provideIWorkSheetDetailActivityPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<IWorkSheetDetailActivityPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory(module, dataProvider);
  }
}
