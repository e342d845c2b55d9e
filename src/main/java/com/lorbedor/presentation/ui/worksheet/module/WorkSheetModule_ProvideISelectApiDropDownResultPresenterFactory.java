/*
 * Produces ISelectApiDropDownResultPresenter values by passing the current WorksheetViewData from
 * its provider into WorkSheetModule.provideISelectApiDropDownResultPresenter each time get() is
 * called.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectApiDropDownResultPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectApiDropDownResultPresenterFactory implements Factory<ISelectApiDropDownResultPresenter> {
  private final WorkSheetModule module;

  /**
   * Resolved lazily: the constructor only stores it, and get() asks it for a value on every call.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideISelectApiDropDownResultPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectApiDropDownResultPresenter get() {
    ISelectApiDropDownResultPresenter provided = module.provideISelectApiDropDownResultPresenter(dataProvider.get());
    // The module must not return null; if it does, injection fails here with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectApiDropDownResultPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideISelectApiDropDownResultPresenterFactory(module, dataProvider);
  }
}
