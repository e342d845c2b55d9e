/*
 * Supplies IWorkSheetAdminsPresenter objects through Dagger's Factory interface: get fetches a
 * WorksheetViewData from dataProvider and passes it to
 * WorkSheetModule.providerWorkSheetAdminsPresenter. The factory holds only the module and the
 * provider, so every get call repeats both steps.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory implements Factory<IWorkSheetAdminsPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetAdminsPresenter get() {
    IWorkSheetAdminsPresenter provided = module.providerWorkSheetAdminsPresenter(dataProvider.get());
    // The module method must not return null; if it does, this throws NullPointerException and get
    // returns nothing.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IWorkSheetAdminsPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory(module, dataProvider);
  }
}
