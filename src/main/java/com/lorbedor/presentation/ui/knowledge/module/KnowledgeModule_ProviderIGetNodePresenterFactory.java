/*
 * Supplies an IDialogActivityPresenter, a type from the other presenter package, by passing the
 * provider's KnowledgeViewData to KnowledgeModule.providerIGetNodePresenter. The module method and
 * the factory share the "provider" prefix. Each get() queries the provider and calls the module
 * again.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class KnowledgeModule_ProviderIGetNodePresenterFactory implements Factory<IDialogActivityPresenter> {
  private final KnowledgeModule module;

  /**
   * Supplies the KnowledgeViewData argument for each get().
   */
  private final Provider<KnowledgeViewData> dataProvider;

  public KnowledgeModule_ProviderIGetNodePresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IDialogActivityPresenter get() {
    // The provider is resolved per call, so each presenter is built from the data available at
    // that moment.
    IDialogActivityPresenter result = module.providerIGetNodePresenter(dataProvider.get());
    // Null from the module method ends in a NullPointerException with this message.
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDialogActivityPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> dataProvider) {
    return new KnowledgeModule_ProviderIGetNodePresenterFactory(module, dataProvider);
  }
}
