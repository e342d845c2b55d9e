/*
 * Builds an IKnowledgePresenter on request. It needs no injected dependency, so each get() calls
 * KnowledgeModule.provideKnowledgePresenter directly.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;

import dagger.internal.Factory;

import java.util.Objects;

public final class KnowledgeModule_ProvideKnowledgePresenterFactory implements Factory<IKnowledgePresenter> {
  private final KnowledgeModule module;

  public KnowledgeModule_ProvideKnowledgePresenterFactory(KnowledgeModule module) {
    this.module = module;
  }

  @Override
  public IKnowledgePresenter get() {
    // The module method is invoked anew on every call.
    IKnowledgePresenter result = module.provideKnowledgePresenter();
    // A null return is rejected with a NullPointerException with this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKnowledgePresenter> create(KnowledgeModule module) {
    return new KnowledgeModule_ProvideKnowledgePresenterFactory(module);
  }
}
