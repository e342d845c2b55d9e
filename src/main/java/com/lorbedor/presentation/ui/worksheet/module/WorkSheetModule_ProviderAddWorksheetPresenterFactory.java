/*
 * Whenever get is called, supplies an IAddWorksheetPresenter by forwarding the provider's
 * WorksheetViewData to the module's providerAddWorksheetPresenter method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderAddWorksheetPresenterFactory implements Factory<IAddWorksheetPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderAddWorksheetPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAddWorksheetPresenter get() {
    // Uses providerAddWorksheetPresenter rather than the variant ending in 2. The two factories
    // differ only in this call and in the presenter type they return.
    IAddWorksheetPresenter provided = module.providerAddWorksheetPresenter(dataProvider.get());
    if (provided == null) {
      // A null presenter is rejected with a NullPointerException, so get never returns null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAddWorksheetPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderAddWorksheetPresenterFactory(module, dataProvider);
  }
}
