/*
 * Builds the new to-do list presenter. The module is stored together with WorkflowViewData and
 * PassportViewData providers, and get() resolves both providers and forwards them to
 * providerNewWorkFlowToDoLisPresenter. Instances come from the constructor or from the equivalent
 * static create().
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory implements Factory<INewWorkFlowToDoLisPresenter> {
  private final WorkflowModule module;

  private final Provider<WorkflowViewData> viewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  public WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory(WorkflowModule module,
      Provider<WorkflowViewData> viewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public INewWorkFlowToDoLisPresenter get() {
    // Workflow data is fetched first and passport data second, matching the module method's
    // parameter order. Every call performs fresh lookups, since this class keeps no result.
    INewWorkFlowToDoLisPresenter result = module.providerNewWorkFlowToDoLisPresenter(viewDataProvider.get(), passportViewDataProvider.get());
    // Any null coming back from the module method is reported immediately as a
    // NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<INewWorkFlowToDoLisPresenter> create(WorkflowModule module,
      Provider<WorkflowViewData> viewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    return new WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory(module, viewDataProvider, passportViewDataProvider);
  }
}
