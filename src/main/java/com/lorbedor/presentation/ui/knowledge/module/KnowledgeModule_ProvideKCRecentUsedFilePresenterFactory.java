/*
 * Builds an IKCRecentUsedFilePresenter on request by handing the provider's KnowledgeViewData to
 * KnowledgeModule.provideKCRecentUsedFilePresenter. Nothing is cached, so each get() performs a
 * fresh provider lookup and module call.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory implements Factory<IKCRecentUsedFilePresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKCRecentUsedFilePresenter get() {
    // The view data is obtained at call time, so the presenter gets whatever the provider
    // currently supplies.
    IKCRecentUsedFilePresenter result = module.provideKCRecentUsedFilePresenter(knowledgeViewDataProvider.get());
    // A null from the module method is turned into a NullPointerException with this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKCRecentUsedFilePresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory(module, knowledgeViewDataProvider);
  }
}
