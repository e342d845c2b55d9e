/*
 * Each time get is called, provides an IWorksheetMemberPermissionPresenter by passing
 * WorksheetViewData from its provider into the module's providerMemberPermissionPresenter method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderMemberPermissionPresenterFactory implements Factory<IWorksheetMemberPermissionPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderMemberPermissionPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorksheetMemberPermissionPresenter get() {
    // The provider is read before the module method runs, so the module receives a value obtained
    // during this same call.
    IWorksheetMemberPermissionPresenter provided = module.providerMemberPermissionPresenter(dataProvider.get());
    // Only a null presenter is checked. The exception message states that the provides method is
    // not marked nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorksheetMemberPermissionPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderMemberPermissionPresenterFactory(module, dataProvider);
  }
}
