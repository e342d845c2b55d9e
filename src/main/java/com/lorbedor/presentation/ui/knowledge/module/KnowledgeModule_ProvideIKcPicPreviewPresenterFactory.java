/*
 * Builds an IKcPicPreviewPresenter on request by taking a KnowledgeViewData from the injected
 * provider and passing it to KnowledgeModule.provideIKcPicPreviewPresenter. The factory holds no
 * instance of its own, so each get() runs the provider and the module method again.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcPicPreviewPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKcPicPreviewPresenterFactory implements Factory<IKcPicPreviewPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideIKcPicPreviewPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKcPicPreviewPresenter get() {
    // The view data is fetched fresh for this call rather than captured when the factory was
    // constructed.
    IKcPicPreviewPresenter result = module.provideIKcPicPreviewPresenter(knowledgeViewDataProvider.get());
    // A null result fails here as a NullPointerException with this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKcPicPreviewPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideIKcPicPreviewPresenterFactory(module, knowledgeViewDataProvider);
  }
}
