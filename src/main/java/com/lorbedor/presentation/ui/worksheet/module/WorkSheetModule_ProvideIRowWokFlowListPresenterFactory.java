/*
 * Builds IRowWokFlowListPresenter values for Dagger from four view-data sources: worksheet,
 * workflow, passport and APK. The constructor only records the module and providers. get()
 * resolves every provider at call time, passes the four values in that order to
 * WorkSheetModule.provideIRowWokFlowListPresenter, and then insists on a non-null result. create
 * is a static path to the same constructor.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IRowWokFlowListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIRowWokFlowListPresenterFactory implements Factory<IRowWokFlowListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  public WorkSheetModule_ProvideIRowWokFlowListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IRowWokFlowListPresenter get() {
    // The four lookups run left to right; an exception from any provider stops the remaining
    // lookups and skips the module call. Each get() repeats all of this, since nothing is cached.
    IRowWokFlowListPresenter provided = module.provideIRowWokFlowListPresenter(dataProvider.get(), workflowViewDataProvider.get(), passportViewDataProvider.get(), apkViewDataProvider.get());
    // Null from the module is rejected here, so injected classes never hold a missing presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRowWokFlowListPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<APKViewData> apkViewDataProvider) {
    return new WorkSheetModule_ProvideIRowWokFlowListPresenterFactory(module, dataProvider, workflowViewDataProvider, passportViewDataProvider, apkViewDataProvider);
  }
}
