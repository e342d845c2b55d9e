/*
 * Builds an ISelectFilePresenter on request. Unlike the other presenters in this package, it
 * depends on CompanyViewData rather than KnowledgeViewData, which it takes from the provider and
 * passes to KnowledgeModule.provideISelectFilePresenter on each get().
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFilePresenterFactory implements Factory<ISelectFilePresenter> {
  private final KnowledgeModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public KnowledgeModule_ProvideISelectFilePresenterFactory(KnowledgeModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectFilePresenter get() {
    // The company view data is fetched on every call, so nothing is captured at construction.
    ISelectFilePresenter result = module.provideISelectFilePresenter(companyViewDataProvider.get());
    // Null from the module method fails here as a NullPointerException with this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISelectFilePresenter> create(KnowledgeModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFilePresenterFactory(module, companyViewDataProvider);
  }
}
