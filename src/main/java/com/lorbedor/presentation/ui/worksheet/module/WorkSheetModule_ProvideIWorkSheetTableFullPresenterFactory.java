/*
 * Dagger Factory that yields IWorkSheetTableFullPresenter by calling WorkSheetModule with view
 * data taken from a stored WorksheetViewData provider.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory implements Factory<IWorkSheetTableFullPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetTableFullPresenter get() {
    // Each call asks the provider first and then the module. A null from the module ends in a
    // NullPointerException carrying the given message, so callers never receive null.
    return Objects.requireNonNull(module.provideIWorkSheetTableFullPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the same two inputs as the constructor.
   */
  public static Factory<IWorkSheetTableFullPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory(module, dataProvider);
  }
}
