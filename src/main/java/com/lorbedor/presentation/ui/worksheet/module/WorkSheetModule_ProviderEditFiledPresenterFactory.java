/*
 * Once per get call, turns WorksheetViewData from its provider into an IEditFiledPresenter through
 * the module's providerEditFiledPresenter method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderEditFiledPresenterFactory implements Factory<IEditFiledPresenter> {
  private final WorkSheetModule module;

  /**
   * The single data dependency. get reads it on every call and stores nothing it returns.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderEditFiledPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IEditFiledPresenter get() {
    IEditFiledPresenter provided = module.providerEditFiledPresenter(dataProvider.get());
    // A module that returns null is reported here with a NullPointerException, so the null never
    // reaches the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IEditFiledPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderEditFiledPresenterFactory(module, dataProvider);
  }
}
