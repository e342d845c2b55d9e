/*
 * Builds an ILoadedPresenter on request by passing the provider's KnowledgeViewData to
 * KnowledgeModule.provideILoadedPresenter. Both the provider and the module method run again on
 * every get().
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideILoadedPresenterFactory implements Factory<ILoadedPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideILoadedPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ILoadedPresenter get() {
    // The provider is resolved at call time, so the presenter gets whatever view data that binding
    // returns now.
    ILoadedPresenter result = module.provideILoadedPresenter(knowledgeViewDataProvider.get());
    // A null return from the module method is turned into a NullPointerException with this
    // message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoadedPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideILoadedPresenterFactory(module, knowledgeViewDataProvider);
  }
}
