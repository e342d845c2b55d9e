/*
 * Produces IFilePreviewPresenter instances on demand. Each get call pulls fresh KnowledgeViewData
 * and PreviewViewData from their providers and passes them to
 * PreviewModule.provideFilePresenterPresenter. The class keeps no instance of its own, so reuse of
 * one presenter must be arranged around this factory.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewModule_ProvideFilePresenterPresenterFactory implements Factory<IFilePreviewPresenter> {
  private final PreviewModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<PreviewViewData> previewViewDataProvider;

  public PreviewModule_ProvideFilePresenterPresenterFactory(
      PreviewModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<PreviewViewData> previewViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.previewViewDataProvider = previewViewDataProvider;
  }

  @Override
  public IFilePreviewPresenter get() {
    // The knowledge provider is called first and the preview provider second, matching the module
    // method's parameter order.
    IFilePreviewPresenter provided = module.provideFilePresenterPresenter(knowledgeViewDataProvider.get(), previewViewDataProvider.get());
    // A null from the module fails here at once, so consumers never receive a null presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shorthand for the constructor; it takes the same arguments in the same order.
   */
  public static Factory<IFilePreviewPresenter> create(
      PreviewModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<PreviewViewData> previewViewDataProvider) {
    return new PreviewModule_ProvideFilePresenterPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider);
  }
}
