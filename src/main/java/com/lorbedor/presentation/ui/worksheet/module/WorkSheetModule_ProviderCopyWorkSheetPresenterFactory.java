/*
 * Each time get runs, builds an ICopyWorkSheetPresenter by calling the module's
 * providerCopyWorkSheetPresenter with WorksheetViewData taken from its provider.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderCopyWorkSheetPresenterFactory implements Factory<ICopyWorkSheetPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProviderCopyWorkSheetPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public ICopyWorkSheetPresenter get() {
    // The data lookup happens inside get, so a provider failure surfaces when the presenter is
    // requested, not when this factory is constructed.
    ICopyWorkSheetPresenter provided = module.providerCopyWorkSheetPresenter(worksheetViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps construction behind the Factory interface. Each call yields a separate factory instance.
   */
  public static Factory<ICopyWorkSheetPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkSheetModule_ProviderCopyWorkSheetPresenterFactory(module, worksheetViewDataProvider);
  }
}
