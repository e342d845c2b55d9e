/*
 * Whenever an IWorkSheetCustomFilterPresenter is requested, passes the WorksheetViewData from its
 * provider to the module's provideWorkSheetCustomFilterPresenter method and rejects a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory implements Factory<IWorkSheetCustomFilterPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetCustomFilterPresenter get() {
    // The provider is asked for data on every call and nothing is stored, so this factory never
    // reuses an earlier presenter by itself.
    IWorkSheetCustomFilterPresenter provided = module.provideWorkSheetCustomFilterPresenter(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equal to the constructor, returned under the Factory interface type.
   */
  public static Factory<IWorkSheetCustomFilterPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory(module, dataProvider);
  }
}
