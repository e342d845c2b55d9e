/*
 * Provides INewWorksheetViewTabActivityPresenter values from company view data alone, by calling
 * WorkSheetModule.provideINewWorksheetViewTabActivityPresenter with whatever the stored provider
 * returns at each get().
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorksheetViewTabActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideINewWorksheetViewTabActivityPresenterFactory implements Factory<INewWorksheetViewTabActivityPresenter> {
  private final WorkSheetModule module;

  /**
   * Although named dataProvider, it yields CompanyViewData, not worksheet data; the module
   * method's single parameter takes this value.
   */
  private final Provider<CompanyViewData> dataProvider;

  public WorkSheetModule_ProvideINewWorksheetViewTabActivityPresenterFactory(
      WorkSheetModule module, Provider<CompanyViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public INewWorksheetViewTabActivityPresenter get() {
    // Each call re-queries the provider and re-invokes the module; the factory keeps no presenter.
    INewWorksheetViewTabActivityPresenter provided = module.provideINewWorksheetViewTabActivityPresenter(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewWorksheetViewTabActivityPresenter> create(WorkSheetModule module,
      Provider<CompanyViewData> dataProvider) {
    return new WorkSheetModule_ProvideINewWorksheetViewTabActivityPresenterFactory(module, dataProvider);
  }
}
