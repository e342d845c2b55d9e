/*
 * Builds the workflow detail presenter on demand. It holds the module plus one Provider each for
 * the workflow, passport and worksheet view data. Each get() call asks all three providers for a
 * value and hands them to providerDetailInfoPresenter. The static create method does exactly what
 * the constructor does.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderDetailInfoPresenterFactory implements Factory<IWorkflowDetailPresenter> {
  private final WorkflowModule module;

  private final Provider<WorkflowViewData> viewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkflowModule_ProviderDetailInfoPresenterFactory(WorkflowModule module,
      Provider<WorkflowViewData> viewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IWorkflowDetailPresenter get() {
    // Java evaluates arguments left to right, so the workflow provider is queried first, then
    // passport, then worksheet. Nothing is cached here, so each get() yields whatever the module
    // method returns for fresh provider values.
    IWorkflowDetailPresenter result = module.providerDetailInfoPresenter(viewDataProvider.get(), passportViewDataProvider.get(), worksheetViewDataProvider.get());
    // The provider method is not marked @Nullable, so a null result is stopped here with an
    // exception instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IWorkflowDetailPresenter> create(WorkflowModule module,
      Provider<WorkflowViewData> viewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorkflowModule_ProviderDetailInfoPresenterFactory(module, viewDataProvider, passportViewDataProvider, worksheetViewDataProvider);
  }
}
