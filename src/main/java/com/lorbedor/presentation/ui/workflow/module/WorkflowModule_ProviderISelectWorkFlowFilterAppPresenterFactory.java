/*
 * Builds the filter-app selection presenter. Unlike the other workflow factories, it depends only
 * on an APKViewData provider, which get() queries before calling
 * providerISelectWorkFlowFilterAppPresenter on the stored module.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory implements Factory<ISelectWorkFlowFilterAppPresenter> {
  private final WorkflowModule module;

  private final Provider<APKViewData> viewDataProvider;

  public WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory(WorkflowModule module,
      Provider<APKViewData> viewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public ISelectWorkFlowFilterAppPresenter get() {
    // Each call fetches the APK view data anew and asks the module for a presenter, with no
    // caching in this class.
    ISelectWorkFlowFilterAppPresenter result = module.providerISelectWorkFlowFilterAppPresenter(viewDataProvider.get());
    // A null from the module is rejected here, so a broken provider method fails at injection
    // time.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ISelectWorkFlowFilterAppPresenter> create(WorkflowModule module,
      Provider<APKViewData> viewDataProvider) {
    return new WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory(module, viewDataProvider);
  }
}
