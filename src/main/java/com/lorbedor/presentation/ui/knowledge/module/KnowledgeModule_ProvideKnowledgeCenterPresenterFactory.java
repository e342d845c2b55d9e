/*
 * Builds an IKnowledgeCenterPresenter on request by calling
 * KnowledgeModule.provideKnowledgeCenterPresenter, which takes no arguments, so the factory holds
 * only the module.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeCenterPresenter;

import dagger.internal.Factory;

import java.util.Objects;

public final class KnowledgeModule_ProvideKnowledgeCenterPresenterFactory implements Factory<IKnowledgeCenterPresenter> {
  private final KnowledgeModule module;

  public KnowledgeModule_ProvideKnowledgeCenterPresenterFactory(KnowledgeModule module) {
    this.module = module;
  }

  @Override
  public IKnowledgeCenterPresenter get() {
    // The module is called again on each get(), and this factory keeps no instance.
    IKnowledgeCenterPresenter result = module.provideKnowledgeCenterPresenter();
    // Null from the module ends in a NullPointerException with this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKnowledgeCenterPresenter> create(KnowledgeModule module) {
    return new KnowledgeModule_ProvideKnowledgeCenterPresenterFactory(module);
  }
}
