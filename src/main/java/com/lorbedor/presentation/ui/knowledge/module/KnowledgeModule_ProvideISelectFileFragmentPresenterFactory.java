/*
 * Builds an ISelectFileFragmentPresenter on request. get() fetches a KnowledgeViewData from the
 * provider, passes it to KnowledgeModule.provideISelectFileFragmentPresenter and returns the
 * non-null result. The provider and the module method run again on each call, and no result is
 * retained.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFileFragmentPresenterFactory implements Factory<ISelectFileFragmentPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideISelectFileFragmentPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISelectFileFragmentPresenter get() {
    // The dependency is resolved only when get() runs, not when the factory is created.
    ISelectFileFragmentPresenter result = module.provideISelectFileFragmentPresenter(knowledgeViewDataProvider.get());
    // A null result is rejected with a NullPointerException using this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISelectFileFragmentPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFileFragmentPresenterFactory(module, knowledgeViewDataProvider);
  }
}
