/*
 * Gives Dagger an ICamera2PicListPreviewPresenter by passing the WorksheetViewData from its
 * provider to WorkSheetModule.provideICamera2PicListPreviewPresenter on every get() call, and
 * fails with a NullPointerException when the module returns null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory implements Factory<ICamera2PicListPreviewPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ICamera2PicListPreviewPresenter get() {
    ICamera2PicListPreviewPresenter provided = module.provideICamera2PicListPreviewPresenter(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only wraps the module and provider in a new factory, so dependencies are not fetched until
   * get() is first called.
   */
  public static Factory<ICamera2PicListPreviewPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory(module, dataProvider);
  }
}
