/*
 * Gives Dagger an IClipBoardStringSplitPresenter by passing the WorksheetViewData from its
 * provider to WorkSheetModule.provideIClipBoardStringSplitPresenter on each get() call, and fails
 * with a NullPointerException if the module returns null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory implements Factory<IClipBoardStringSplitPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IClipBoardStringSplitPresenter get() {
    IClipBoardStringSplitPresenter provided = module.provideIClipBoardStringSplitPresenter(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Constructs the factory without touching the provider, so data is resolved only inside get().
   */
  public static Factory<IClipBoardStringSplitPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory(module, dataProvider);
  }
}
