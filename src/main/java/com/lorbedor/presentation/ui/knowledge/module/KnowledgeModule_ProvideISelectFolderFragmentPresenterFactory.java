/*
 * Builds an ISelectFolderFragmentPresenter on request by passing the provider's KnowledgeViewData
 * to KnowledgeModule.provideISelectFolderFragmentPresenter. Every get() repeats the provider
 * lookup and the module call, and the factory keeps no presenter between calls.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory implements Factory<ISelectFolderFragmentPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISelectFolderFragmentPresenter get() {
    // Resolving the provider here, rather than in the constructor, means the view data is taken
    // only when a presenter is needed.
    ISelectFolderFragmentPresenter result = module.provideISelectFolderFragmentPresenter(knowledgeViewDataProvider.get());
    // If the module method yields null, a NullPointerException with this message is thrown.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISelectFolderFragmentPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory(module, knowledgeViewDataProvider);
  }
}
