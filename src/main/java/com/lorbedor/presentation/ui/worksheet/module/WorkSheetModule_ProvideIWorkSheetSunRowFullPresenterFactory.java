/*
 * Wraps WorkSheetModule's method for IWorkSheetSunRowFullPresenter in a Dagger Factory. The module
 * and a WorksheetViewData provider are kept as final fields and used together on every get.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory implements Factory<IWorkSheetSunRowFullPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetSunRowFullPresenter get() {
    // Makes one provider lookup and one module call per invocation. A null presenter is rejected
    // with a NullPointerException.
    return Objects.requireNonNull(module.provideIWorkSheetSunRowFullPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that returns a new instance typed as Factory.
   */
  public static Factory<IWorkSheetSunRowFullPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory(module, dataProvider);
  }
}
