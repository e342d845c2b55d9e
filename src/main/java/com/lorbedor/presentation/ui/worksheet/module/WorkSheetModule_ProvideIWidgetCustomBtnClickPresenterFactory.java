/*
 * Builds an IWidgetCustomBtnClickPresenter from both worksheet and workflow view data by
 * delegating to WorkSheetModule. The constructor and create only keep the module and two
 * providers. get() resolves both providers and calls the module's provide method, so dependencies
 * are looked up per request rather than at wiring time.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory
    implements Factory<IWidgetCustomBtnClickPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * Second dependency, passed as the module method's second argument.
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IWidgetCustomBtnClickPresenter get() {
    // Worksheet data is fetched before workflow data because Java evaluates arguments left to
    // right; a null presenter throws NullPointerException.
    return Objects.requireNonNull(module.provideIWidgetCustomBtnClickPresenter(dataProvider.get(), workflowViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWidgetCustomBtnClickPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory(module, dataProvider, workflowViewDataProvider);
  }
}
