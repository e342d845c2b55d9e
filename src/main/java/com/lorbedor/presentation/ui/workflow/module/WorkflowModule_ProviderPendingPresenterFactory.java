/*
 * Builds the pending (to-do) presenter. A WorkflowViewData provider is held beside the module, and
 * each get() resolves it and passes the value to providerPendingPresenter.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderPendingPresenterFactory implements Factory<IWorkflowTodoPresenter> {
  private final WorkflowModule module;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorkflowModule_ProviderPendingPresenterFactory(WorkflowModule module,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    this.module = module;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IWorkflowTodoPresenter get() {
    // No result is cached, so each call triggers a new provider lookup and a new module call.
    IWorkflowTodoPresenter result = module.providerPendingPresenter(workflowViewDataProvider.get());
    // Null is not allowed from this provider method and is turned into an exception here.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IWorkflowTodoPresenter> create(WorkflowModule module,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorkflowModule_ProviderPendingPresenterFactory(module, workflowViewDataProvider);
  }
}
