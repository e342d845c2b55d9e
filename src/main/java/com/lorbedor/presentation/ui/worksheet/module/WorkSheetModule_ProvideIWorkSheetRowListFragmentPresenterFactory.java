/*
 * Supplies IWorkSheetRowListFragmentPresenter through a Dagger Factory built around
 * WorkSheetModule. It holds two providers, one for WorksheetViewData and one for WorkflowViewData.
 * Each get feeds a value from both into the module's provider method, in that order.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory implements Factory<IWorkSheetRowListFragmentPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * Second dependency, passed as the module method's second argument.
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IWorkSheetRowListFragmentPresenter get() {
    // Java evaluates arguments left to right, so worksheet data is fetched before workflow data,
    // and if either provider throws, the module is never called. A null presenter becomes a
    // NullPointerException.
    return Objects.requireNonNull(module.provideIWorkSheetRowListFragmentPresenter(dataProvider.get(), workflowViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order must match the constructor: module, then worksheet provider, then workflow
   * provider.
   */
  public static Factory<IWorkSheetRowListFragmentPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory(module, dataProvider, workflowViewDataProvider);
  }
}
