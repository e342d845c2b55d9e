/*
 * Builds an ISaveLinkPresenter on request by passing the provider's KnowledgeViewData to
 * KnowledgeModule.provideSaveLinkPresenter. The provider lookup and module call are repeated on
 * each get(), and no instance is kept.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideSaveLinkPresenterFactory implements Factory<ISaveLinkPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideSaveLinkPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISaveLinkPresenter get() {
    // The view data is fetched at call time, so the factory itself never holds a
    // KnowledgeViewData.
    ISaveLinkPresenter result = module.provideSaveLinkPresenter(knowledgeViewDataProvider.get());
    // A null result fails as a NullPointerException with this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISaveLinkPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideSaveLinkPresenterFactory(module, knowledgeViewDataProvider);
  }
}
