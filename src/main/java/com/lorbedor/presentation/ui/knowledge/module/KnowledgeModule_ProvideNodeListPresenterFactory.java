/*
 * Builds an INodeListPresenter on request. Each get() takes a KnowledgeViewData from the provider,
 * calls KnowledgeModule.provideNodeListPresenter with it and returns the non-null result without
 * storing it.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideNodeListPresenterFactory implements Factory<INodeListPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideNodeListPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public INodeListPresenter get() {
    // The provider is resolved on every call, not once at construction.
    INodeListPresenter result = module.provideNodeListPresenter(knowledgeViewDataProvider.get());
    // If the module method returns null, this throws a NullPointerException carrying this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INodeListPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideNodeListPresenterFactory(module, knowledgeViewDataProvider);
  }
}
