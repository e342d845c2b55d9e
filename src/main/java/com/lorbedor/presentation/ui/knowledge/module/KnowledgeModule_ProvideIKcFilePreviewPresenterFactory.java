/*
 * Builds an IKcFilePreviewPresenter on request by pulling a KnowledgeViewData from the injected
 * provider and handing it to KnowledgeModule.provideIKcFilePreviewPresenter. Nothing is cached, so
 * every get() repeats both calls.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcFilePreviewPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKcFilePreviewPresenterFactory implements Factory<IKcFilePreviewPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideIKcFilePreviewPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKcFilePreviewPresenter get() {
    // The provider is queried on each call, so the presenter receives whatever KnowledgeViewData
    // that binding yields at that moment.
    IKcFilePreviewPresenter result = module.provideIKcFilePreviewPresenter(knowledgeViewDataProvider.get());
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of passing null on to the consumer.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKcFilePreviewPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideIKcFilePreviewPresenterFactory(module, knowledgeViewDataProvider);
  }
}
