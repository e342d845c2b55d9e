/*
 * Gives Dagger an IAddWorkSheetViewPresenter by passing the WorksheetViewData from its one
 * provider to WorkSheetModule.provideIAddWorkSheetViewPresenter each time get() is called, and
 * fails with a NullPointerException if the module returns null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory implements Factory<IAddWorkSheetViewPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAddWorkSheetViewPresenter get() {
    IAddWorkSheetViewPresenter provided = module.provideIAddWorkSheetViewPresenter(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that only forwards to the constructor; it stores the module and provider
   * and resolves nothing yet.
   */
  public static Factory<IAddWorkSheetViewPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory(module, dataProvider);
  }
}
