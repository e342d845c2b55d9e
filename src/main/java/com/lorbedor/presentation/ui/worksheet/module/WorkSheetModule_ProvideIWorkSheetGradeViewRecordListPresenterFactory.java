/*
 * Builds IWorkSheetGradeViewRecordListPresenter from worksheet and workflow view data via
 * WorkSheetModule. The factory stores the module plus two providers and resolves both only inside
 * get(). It then passes them to the module's provide method, worksheet first and workflow second.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory
    implements Factory<IWorkSheetGradeViewRecordListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * Supplies the second argument of the module method.
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;

  /**
   * No null checks here; a missing provider shows up only when get() calls it.
   */
  public WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IWorkSheetGradeViewRecordListPresenter get() {
    // Java evaluates the two get() calls left to right before the module runs; a null presenter
    // throws NullPointerException with this message.
    return Objects.requireNonNull(module.provideIWorkSheetGradeViewRecordListPresenter(dataProvider.get(), workflowViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorkSheetGradeViewRecordListPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory(module, dataProvider, workflowViewDataProvider);
  }
}
