/*
 * Builds an ISelectFolderPresenter on request from two dependencies. Each get() takes a
 * KnowledgeViewData and a CompanyViewData from their providers and passes them to
 * KnowledgeModule.provideISelectFolderPresenter, then checks the result for null. The constructor
 * and create() take the providers in the same order the module method expects them.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFolderPresenterFactory implements Factory<ISelectFolderPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * The parameter order is knowledge first, then company, and must match create() and the module
   * method's signature.
   */
  public KnowledgeModule_ProvideISelectFolderPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectFolderPresenter get() {
    // The two providers are queried in argument order, knowledge data first, then company data,
    // each time get() runs.
    ISelectFolderPresenter result = module.provideISelectFolderPresenter(knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    // A null presenter leads to a NullPointerException with this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISelectFolderPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // Passes both providers through in unchanged order.
    return new KnowledgeModule_ProvideISelectFolderPresenterFactory(module, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
