/*
 * Exposes the module's row batch-operation value presenter as a Dagger Factory. The module and the
 * WorksheetViewData provider are stored as given, without checks, so a null for either only shows
 * up as a NullPointerException when get runs.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory implements Factory<IWorkSheetRowBatchOperationValuePresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetRowBatchOperationValuePresenter get() {
    // Each call resolves the view data, builds the presenter through the module and refuses a null
    // presenter with the stated message.
    return Objects.requireNonNull(module.provideIWorkSheetRowBatchOperationValuePresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns the same wrapper as the constructor.
   */
  public static Factory<IWorkSheetRowBatchOperationValuePresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory(module, dataProvider);
  }
}
