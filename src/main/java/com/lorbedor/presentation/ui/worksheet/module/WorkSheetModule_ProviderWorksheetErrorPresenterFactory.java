/*
 * Supplies an IWorksheetErrorPresenter by passing the value from a WorksheetViewData provider to
 * WorkSheetModule.providerWorksheetErrorPresenter. Construction only stores the two references.
 * The provider is queried on every get, and nothing is cached between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorksheetErrorPresenterFactory implements Factory<IWorksheetErrorPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderWorksheetErrorPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  /**
   * If the module returns null, requireNonNull throws NullPointerException carrying the message,
   * so callers never receive a null presenter.
   */
  @Override
  public IWorksheetErrorPresenter get() {
    return Objects.requireNonNull(
        module.providerWorksheetErrorPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorksheetErrorPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderWorksheetErrorPresenterFactory(module, dataProvider);
  }

}
