/*
 * On every get call, supplies an IAddWorksheetFragmentPresenter by forwarding the provider's
 * WorksheetViewData to the module's providerAddWorksheetPresenter2 method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderAddWorksheetPresenter2Factory implements Factory<IAddWorksheetFragmentPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderAddWorksheetPresenter2Factory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAddWorksheetFragmentPresenter get() {
    // This calls providerAddWorksheetPresenter2, not providerAddWorksheetPresenter. It yields the
    // fragment presenter interface rather than IAddWorksheetPresenter.
    IAddWorksheetFragmentPresenter provided = module.providerAddWorksheetPresenter2(dataProvider.get());
    // A null from the module is rejected, so callers can rely on receiving a presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart to the constructor, taking the same two arguments.
   */
  public static Factory<IAddWorksheetFragmentPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderAddWorksheetPresenter2Factory(module, dataProvider);
  }
}
