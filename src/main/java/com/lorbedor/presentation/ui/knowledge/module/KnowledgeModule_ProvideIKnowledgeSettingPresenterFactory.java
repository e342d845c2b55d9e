/*
 * Builds an IKnowledgeSettingPresenter on request. Each get() asks the provider for a
 * KnowledgeViewData, hands it to KnowledgeModule.provideIKnowledgeSettingPresenter and returns the
 * result after a null check, without keeping a reference to it.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory implements Factory<IKnowledgeSettingPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKnowledgeSettingPresenter get() {
    // The provider is called inside get(), not in the constructor, so the dependency is resolved
    // only when a presenter is actually requested.
    IKnowledgeSettingPresenter result = module.provideIKnowledgeSettingPresenter(knowledgeViewDataProvider.get());
    // A null from the module method is rejected here with a NullPointerException carrying this
    // message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKnowledgeSettingPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory(module, knowledgeViewDataProvider);
  }
}
