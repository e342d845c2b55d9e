/*
 * Builds an INodeDetailPresenter on request by feeding the provider's KnowledgeViewData into
 * KnowledgeModule.provideINodeDetailPresenter. The factory caches nothing, so repeated get() calls
 * each invoke the provider and the module method once more.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideINodeDetailPresenterFactory implements Factory<INodeDetailPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideINodeDetailPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public INodeDetailPresenter get() {
    // The provider is asked on every call rather than once at construction.
    INodeDetailPresenter result = module.provideINodeDetailPresenter(knowledgeViewDataProvider.get());
    // If the module returns null, this throws a NullPointerException with this message rather than
    // handing null to the caller.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INodeDetailPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideINodeDetailPresenterFactory(module, knowledgeViewDataProvider);
  }
}
