/*
 * Builds IMultipleLevelControlSelectDialogPresenter values for injection: the constructor keeps a
 * WorkSheetModule and a WorksheetViewData provider, and each get() passes a fresh provider value
 * into the module's matching provide method and returns its result after a null check.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory implements Factory<IMultipleLevelControlSelectDialogPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IMultipleLevelControlSelectDialogPresenter get() {
    // With no caching here, repeated get() calls each invoke both the provider and the module
    // method; whether the results are shared depends on those two.
    IMultipleLevelControlSelectDialogPresenter provided = module.provideIMultipleLevelControlSelectDialogPresenter(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMultipleLevelControlSelectDialogPresenter> create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory(module, dataProvider);
  }
}
