/*
 * Creates INewWorkSheetViewRecordListPresenter values for Dagger from three data sources:
 * worksheet, workflow and company view data. The constructor only stores the module and the three
 * providers. The work happens in get(), which resolves each provider and passes the results, in
 * that order, to WorkSheetModule.provideINewWorkSheetViewRecordListPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory implements Factory<INewWorkSheetViewRecordListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public INewWorkSheetViewRecordListPresenter get() {
    // Arguments are evaluated left to right, so a failure in the workflow provider leaves the
    // company provider unasked; every call repeats all three lookups because no result is kept.
    INewWorkSheetViewRecordListPresenter provided = module.provideINewWorkSheetViewRecordListPresenter(dataProvider.get(), workflowViewDataProvider.get(), companyViewDataProvider.get());
    // A null presenter is rejected at once, so injection sites never see one.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewWorkSheetViewRecordListPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory(module, dataProvider, workflowViewDataProvider, companyViewDataProvider);
  }
}
