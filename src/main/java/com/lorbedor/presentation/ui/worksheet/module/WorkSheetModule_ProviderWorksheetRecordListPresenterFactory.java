/*
 * Supplies an IWorksheetRecordListPresenter by feeding one worksheet view-data value and one
 * workflow view-data value into WorkSheetModule.providerWorksheetRecordListPresenter. The
 * constructor and the static create just keep the module and both providers. Every get queries
 * both providers again and calls the module afresh, holding no result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorksheetRecordListPresenterFactory implements Factory<IWorksheetRecordListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  /**
   * Queried only inside get, never in the constructor.
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorkSheetModule_ProviderWorksheetRecordListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  /**
   * Argument order makes the worksheet provider run before the workflow provider. A null from the
   * module becomes a NullPointerException with the stated message.
   */
  @Override
  public IWorksheetRecordListPresenter get() {
    return Objects.requireNonNull(
        module.providerWorksheetRecordListPresenter(worksheetViewDataProvider.get(), workflowViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with these four
   * arguments.
   */
  public static Factory<IWorksheetRecordListPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorkSheetModule_ProviderWorksheetRecordListPresenterFactory(module, worksheetViewDataProvider,         workflowViewDataProvider);
  }

}
