/*
 * Supplies ICustomPageH5Presenter values to Dagger by delegating to
 * WorkSheetModule.provideICustomPageH5Presenter. The constructor only stores the module and five
 * providers. Each get() then pulls one value from every provider and hands them to the module
 * method, so the factory holds no presenter of its own and builds nothing until asked. create is a
 * static route to the same constructor.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICustomPageH5PresenterFactory implements Factory<ICustomPageH5Presenter> {
  /**
   * Module whose provide method does the actual construction; the reference is kept as given, so
   * any state the module holds is shared by every get() call.
   */
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public WorkSheetModule_ProvideICustomPageH5PresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICustomPageH5Presenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in worksheet,
    // workflow, knowledge, APK, company order; if one throws, the later ones are never asked and
    // the module is not called. No result is cached, so two get() calls reach the module twice.
    ICustomPageH5Presenter provided = module.provideICustomPageH5Presenter(dataProvider.get(), workflowViewDataProvider.get(), knowledgeViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get());
    // Null is turned into an immediate failure here, so the caller never receives a missing
    // presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICustomPageH5Presenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new WorkSheetModule_ProvideICustomPageH5PresenterFactory(module, dataProvider, workflowViewDataProvider, knowledgeViewDataProvider, apkViewDataProvider, companyViewDataProvider);
  }
}
