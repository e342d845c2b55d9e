/*
 * Supplies an ISelectRowPrintExportModelPresenter by asking WorkSheetModule to build it from
 * worksheet view data. The provider is read only inside get(), not at construction, so the data is
 * resolved each time a presenter is requested.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory
    implements Factory<ISelectRowPrintExportModelPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectRowPrintExportModelPresenter get() {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Objects.requireNonNull(module.provideISelectRowPrintExportModelPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, typed as Factory.
   */
  public static Factory<ISelectRowPrintExportModelPresenter> create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory(module, dataProvider);
  }
}
