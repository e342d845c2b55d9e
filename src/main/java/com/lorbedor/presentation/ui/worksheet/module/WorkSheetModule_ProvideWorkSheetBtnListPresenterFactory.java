/*
 * Builds an IWorkSheetBtnListPresenter from four inputs. On each get call it pulls worksheet, APK,
 * workflow and company view data from their providers and passes them, in that order, to the
 * module's provideWorkSheetBtnListPresenter method. The factory keeps only the module and the
 * providers, so every request repeats the lookups and the module call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory implements Factory<IWorkSheetBtnListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Argument order here must match create and the field assignments. The four providers have
   * distinct types, so swapping two would not compile.
   */
  public WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IWorkSheetBtnListPresenter get() {
    // Java evaluates the four get calls left to right before the module method runs, so a failure
    // in any provider stops the presenter from being built.
    IWorkSheetBtnListPresenter provided = module.provideWorkSheetBtnListPresenter(dataProvider.get(), apkViewDataProvider.get(), workflowViewDataProvider.get(), companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorkSheetBtnListPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory(module, dataProvider, apkViewDataProvider, workflowViewDataProvider, companyViewDataProvider);
  }
}
