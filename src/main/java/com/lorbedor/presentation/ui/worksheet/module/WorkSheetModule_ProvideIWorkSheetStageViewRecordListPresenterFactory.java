/*
 * Dagger Factory for IWorkSheetStageViewRecordListPresenter that delegates to WorkSheetModule. It
 * records the module and one WorksheetViewData provider and uses both only inside get.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory implements Factory<IWorkSheetStageViewRecordListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetStageViewRecordListPresenter get() {
    // Fetches the view data and lets the module build the list presenter. A null return is turned
    // into a NullPointerException with the stated message instead of being passed on to an
    // injection site.
    return Objects.requireNonNull(module.provideIWorkSheetStageViewRecordListPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<IWorkSheetStageViewRecordListPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory(module, dataProvider);
  }
}
