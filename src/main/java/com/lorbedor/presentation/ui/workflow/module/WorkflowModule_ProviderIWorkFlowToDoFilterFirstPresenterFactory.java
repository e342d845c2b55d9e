/*
 * Builds the first to-do filter presenter from two inputs. It keeps a WorkflowViewData provider
 * and an APKViewData provider alongside the module, and on each get() it draws one value from each
 * and passes both to providerIWorkFlowToDoFilterFirstPresenter. The static create method just
 * forwards to the constructor.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory implements Factory<IWorkFlowToDoFilterFirstPresenter> {
  private final WorkflowModule module;

  private final Provider<WorkflowViewData> viewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  public WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory(WorkflowModule module,
      Provider<WorkflowViewData> viewDataProvider, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IWorkFlowToDoFilterFirstPresenter get() {
    // The workflow provider is called before the APK provider because Java evaluates arguments
    // left to right. The order also has to match the module method's parameter list.
    IWorkFlowToDoFilterFirstPresenter result = module.providerIWorkFlowToDoFilterFirstPresenter(viewDataProvider.get(), apkViewDataProvider.get());
    // The null check enforces that the non-@Nullable provider method really produced a presenter.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IWorkFlowToDoFilterFirstPresenter> create(WorkflowModule module,
      Provider<WorkflowViewData> viewDataProvider, Provider<APKViewData> apkViewDataProvider) {
    return new WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory(module, viewDataProvider, apkViewDataProvider);
  }
}
