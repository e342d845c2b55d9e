/*
 * Builds the new to-do activity presenter. The module and a WorkflowViewData provider are stored
 * at construction, and each get() fetches the view data and passes it to
 * providerINewWorkFlowToDoActivityPresenter.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory implements Factory<INewWorkFlowToDoActivityPresenter> {
  private final WorkflowModule module;

  private final Provider<WorkflowViewData> viewDataProvider;

  public WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory(WorkflowModule module,
      Provider<WorkflowViewData> viewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public INewWorkFlowToDoActivityPresenter get() {
    // The provider is asked again on every call, and no result is kept, so repeated get() calls
    // reach the module each time.
    INewWorkFlowToDoActivityPresenter result = module.providerINewWorkFlowToDoActivityPresenter(viewDataProvider.get());
    // A null result breaks the non-@Nullable contract and fails here at once.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<INewWorkFlowToDoActivityPresenter> create(WorkflowModule module,
      Provider<WorkflowViewData> viewDataProvider) {
    return new WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory(module, viewDataProvider);
  }
}
