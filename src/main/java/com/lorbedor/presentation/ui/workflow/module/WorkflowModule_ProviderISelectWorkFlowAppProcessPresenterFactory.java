/*
 * Builds the app-process selection presenter by pairing the stored module with a WorkflowViewData
 * provider. Construction and create() are equivalent, and get() does the work each time it is
 * called.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory implements Factory<ISelectWorkFlowAppProcessPresenter> {
  private final WorkflowModule module;

  private final Provider<WorkflowViewData> viewDataProvider;

  public WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory(WorkflowModule module,
      Provider<WorkflowViewData> viewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public ISelectWorkFlowAppProcessPresenter get() {
    // One provider lookup feeds the module method. The returned presenter is handed straight back
    // unless it is null, and nothing is stored between calls.
    ISelectWorkFlowAppProcessPresenter result = module.providerISelectWorkFlowAppProcessPresenter(viewDataProvider.get());
    // A null return is turned into a NullPointerException because the module method is not
    // declared @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ISelectWorkFlowAppProcessPresenter> create(WorkflowModule module,
      Provider<WorkflowViewData> viewDataProvider) {
    return new WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory(module, viewDataProvider);
  }
}
