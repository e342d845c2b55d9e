/*
 * Supplies IWorkSheetRecordDetailFragmentPresenter objects through Dagger's Factory interface from
 * ten inputs, each held as its own Provider. get draws one value from every provider, passes all
 * ten to WorkSheetModule.providerWorkSheetRecordDetailFragmentPresenter in a fixed order and
 * rejects a null result. The constructor, the create method, the fields and the module call all
 * list the inputs in the same order, and because every input has a distinct type, a misplaced
 * argument fails to compile. Nothing is cached, so each get call queries all ten providers again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory implements Factory<IWorkSheetRecordDetailFragmentPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * The only input taken from the data model package rather than a view-data package; it is passed
   * ninth to the module method.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Last of the ten inputs, queried only after the nine before it have returned.
   */
  private final Provider<OrganzieViewData> organzieViewDataProvider;

  /**
   * Stores each provider without calling it; no provider is queried until get runs, so building
   * this factory triggers no view-data creation.
   */
  public WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<OrganzieViewData> organzieViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.organzieViewDataProvider = organzieViewDataProvider;
  }

  @Override
  public IWorkSheetRecordDetailFragmentPresenter get() {
    // Java evaluates these ten arguments left to right, so the providers are queried from
    // worksheetViewDataProvider to organzieViewDataProvider, each exactly once per get call; if
    // any provider throws, the providers after it are not asked and the module method never runs.
    IWorkSheetRecordDetailFragmentPresenter provided = module.providerWorkSheetRecordDetailFragmentPresenter(worksheetViewDataProvider.get(), knowledgeViewDataProvider.get(), discussionViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get(), workflowViewDataProvider.get(), passportViewDataProvider.get(), contactViewDataProvider.get(), globalEntityProvider.get(), organzieViewDataProvider.get());
    // A null presenter is turned into a NullPointerException here, so get never hands null to the
    // code being injected.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Builds the same factory as the constructor but returns it typed as Factory, so callers depend
   * only on that interface.
   */
  public static Factory<IWorkSheetRecordDetailFragmentPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<OrganzieViewData> organzieViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetRecordDetailFragmentPresenterFactory(module, worksheetViewDataProvider, knowledgeViewDataProvider, discussionViewDataProvider, apkViewDataProvider, companyViewDataProvider, workflowViewDataProvider, passportViewDataProvider, contactViewDataProvider, globalEntityProvider, organzieViewDataProvider);
  }
}
