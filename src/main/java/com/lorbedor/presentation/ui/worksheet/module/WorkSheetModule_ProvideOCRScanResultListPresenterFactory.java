/*
 * Dagger Factory that hands out IOCRScanResultListPresenter instances by calling WorkSheetModule
 * with data from a stored WorksheetViewData provider.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideOCRScanResultListPresenterFactory implements Factory<IOCRScanResultListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideOCRScanResultListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IOCRScanResultListPresenter get() {
    // The provider is consulted on each call, so the presenter is built from whatever view data it
    // returns at that moment. A null result raises a NullPointerException.
    return Objects.requireNonNull(module.provideOCRScanResultListPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the two inputs in a new factory.
   */
  public static Factory<IOCRScanResultListPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideOCRScanResultListPresenterFactory(module, dataProvider);
  }
}
