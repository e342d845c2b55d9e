/*
 * Supplies an ISelectWorkSheetStageViewFiledPresenter on demand. It hands the WorksheetViewData
 * from its provider to the module's provideSelectWorkSheetStageViewFiledPresenter method and
 * refuses a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory implements Factory<ISelectWorkSheetStageViewFiledPresenter> {
  private final WorkSheetModule module;

  /**
   * The provider is asked again on each get call, so no WorksheetViewData is held between calls.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectWorkSheetStageViewFiledPresenter get() {
    ISelectWorkSheetStageViewFiledPresenter provided = module.provideSelectWorkSheetStageViewFiledPresenter(dataProvider.get());
    // A null from the module becomes an immediate NullPointerException here, so it is never passed
    // on to whoever asked for the presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectWorkSheetStageViewFiledPresenter> create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory(module, dataProvider);
  }
}
