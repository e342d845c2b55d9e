/*
 * Builds an ISelectProjectRolePresenter on demand by handing three pieces of view data to
 * WorkSheetModule. The constructor and create only store the module and providers. get() then
 * pulls worksheet, organization and company data in that order and passes them to the module's
 * provide method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectProjectRolePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectProjectRolePresenterFactory
    implements Factory<ISelectProjectRolePresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<OrganzieViewData> organzieViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Only stores references, so a null provider fails later, when get() calls it.
   */
  public WorkSheetModule_ProvideISelectProjectRolePresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<OrganzieViewData> organzieViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.organzieViewDataProvider = organzieViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectProjectRolePresenter get() {
    // Calls the module again on each get() and keeps nothing; a null return throws
    // NullPointerException carrying this message.
    return Objects.requireNonNull(module.provideISelectProjectRolePresenter(dataProvider.get(), organzieViewDataProvider.get(), companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but returns the Factory type.
   */
  public static Factory<ISelectProjectRolePresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<OrganzieViewData> organzieViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new WorkSheetModule_ProvideISelectProjectRolePresenterFactory(module, dataProvider, organzieViewDataProvider, companyViewDataProvider);
  }
}
