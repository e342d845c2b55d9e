/*
 * Factory for the camera recording presenter, wiring four view-data providers into the module's
 * provider method. The constructor and create() take the providers in the same order as the module
 * parameters: invitation, worksheet, company, knowledge. Each get() asks every provider for a
 * value, left to right, then builds a new presenter through the module. The factory stores nothing
 * else, so any reuse comes from scoping applied outside this class.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class OtherModule_ProvideICamera2RecordPresenterFactory implements Factory<ICamera2RecordPresenter> {
  private final OtherModule module;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * Only stores references; no provider is queried until get().
   */
  public OtherModule_ProvideICamera2RecordPresenterFactory(OtherModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ICamera2RecordPresenter get() {
    // Arguments are evaluated in Java's left-to-right order, so a provider that throws stops the
    // call before later providers are asked and before the module method runs.
    return Objects.requireNonNull(
            module.provideICamera2RecordPresenter(invitationViewDataProvider
                .get(), worksheetViewDataProvider.get(), companyViewDataProvider.get(), knowledgeViewDataProvider
                .get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static Factory<ICamera2RecordPresenter> create(OtherModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new OtherModule_ProvideICamera2RecordPresenterFactory(module, invitationViewDataProvider, worksheetViewDataProvider, companyViewDataProvider, knowledgeViewDataProvider);
  }
}
