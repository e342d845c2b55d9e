/*
 * Produces IMultipleLevelSelectDatasPresenter values by delegating to WorkSheetModule, with
 * WorksheetViewData drawn from the stored provider at call time rather than at construction;
 * create and the constructor lead to the same object.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory implements Factory<IMultipleLevelSelectDatasPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IMultipleLevelSelectDatasPresenter get() {
    // If the provider throws, the module method is never reached and the exception passes straight
    // out of get().
    IMultipleLevelSelectDatasPresenter provided = module.provideIMultipleLevelSelectDatasPresenter(dataProvider.get());
    // Null from the module stops here as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMultipleLevelSelectDatasPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory(module, dataProvider);
  }
}
