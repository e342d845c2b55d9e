/*
 * Builds an ILoadingPresenter on request. Each get() takes a KnowledgeViewData from the provider,
 * calls KnowledgeModule.provideILoadingPresenter with it and checks the result for null. No state
 * beyond the two constructor arguments is kept.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideILoadingPresenterFactory implements Factory<ILoadingPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideILoadingPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ILoadingPresenter get() {
    // The view data is obtained per call, never stored, so changes in the provider's binding are
    // seen by the next get().
    ILoadingPresenter result = module.provideILoadingPresenter(knowledgeViewDataProvider.get());
    // Null from the module method ends in a NullPointerException with this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoadingPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideILoadingPresenterFactory(module, knowledgeViewDataProvider);
  }
}
