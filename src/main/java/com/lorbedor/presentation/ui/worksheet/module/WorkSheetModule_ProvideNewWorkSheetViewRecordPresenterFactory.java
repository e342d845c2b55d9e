/*
 * Adapts the module's method for INewWorkSheetViewRecordPresenter into a Dagger Factory. It holds
 * the module and a WorksheetViewData provider until get is called.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideNewWorkSheetViewRecordPresenterFactory implements Factory<INewWorkSheetViewRecordPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideNewWorkSheetViewRecordPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public INewWorkSheetViewRecordPresenter get() {
    // Builds the presenter through the module on every call, using current provider data. A null
    // presenter is not passed on but triggers a NullPointerException with the message shown.
    return Objects.requireNonNull(module.provideNewWorkSheetViewRecordPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path, the same as the constructor.
   */
  public static Factory<INewWorkSheetViewRecordPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideNewWorkSheetViewRecordPresenterFactory(module, dataProvider);
  }
}
