/*
 * Builds an IQRScannerPresenter from four view-data inputs: InvitationViewData, CompanyViewData,
 * WorksheetViewData and WorkflowViewData. Each has its own Provider, stored by the constructor and
 * read only when get() runs. The four values go to AddressBookModule.provideQRScannerPresenter in
 * that order, and the result is checked for null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideQRScannerPresenterFactory implements Factory<IQRScannerPresenter> {
  private final AddressBookModule module;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Supplies the third argument to the module method, the WorksheetViewData.
   */
  private final Provider<WorksheetViewData> mWorkSheetViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public AddressBookModule_ProvideQRScannerPresenterFactory(AddressBookModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> mWorkSheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    this.module = module;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.mWorkSheetViewDataProvider = mWorkSheetViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IQRScannerPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in the order invitation,
    // company, worksheet, workflow. If one throws, the later ones and the module are not called.
    IQRScannerPresenter provided = module.provideQRScannerPresenter(invitationViewDataProvider.get(), companyViewDataProvider.get(), mWorkSheetViewDataProvider.get(), workflowViewDataProvider.get());
    // A null presenter throws NullPointerException rather than being returned.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would. The four providers are passed in the order
   * invitation, company, worksheet, workflow, matching the fields they fill.
   */
  public static Factory<IQRScannerPresenter> create(AddressBookModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> mWorkSheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new AddressBookModule_ProvideQRScannerPresenterFactory(module, invitationViewDataProvider, companyViewDataProvider, mWorkSheetViewDataProvider, workflowViewDataProvider);
  }
}
