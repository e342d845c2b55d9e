/*
 * Dagger Factory that builds the share presenter by delegating to DispatchModule. It holds the
 * module and two providers. Each get() asks both providers for a DispatchViewData and a
 * KnowledgeViewData and passes them to provideFileDispatchSharePresenter.
 */
package com.lorbedor.presentation.ui.dispatch.module;

import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchModule_ProvideFileDispatchSharePresenterFactory implements Factory<IFileDispatchSharePresenter> {
  private final DispatchModule module;

  private final Provider<DispatchViewData> companyViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public DispatchModule_ProvideFileDispatchSharePresenterFactory(DispatchModule module, Provider<DispatchViewData> companyViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override 
  public IFileDispatchSharePresenter get() {  
    // The providers are queried on every call rather than once in the constructor.
    IFileDispatchSharePresenter provided = module.provideFileDispatchSharePresenter(companyViewDataProvider.get(), knowledgeViewDataProvider.get());
    // A null from the module method is turned into an immediate NullPointerException, because that
    // provider method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as calling the constructor with these three arguments.
   */
  public static Factory<IFileDispatchSharePresenter> create(DispatchModule module, Provider<DispatchViewData> companyViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new DispatchModule_ProvideFileDispatchSharePresenterFactory(module, companyViewDataProvider, knowledgeViewDataProvider);
  }
}
