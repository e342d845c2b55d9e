/*
 * Produces IImagePreviewPresenter instances for the graph. Each get call pulls KnowledgeViewData
 * and PreviewViewData from their providers and passes them to
 * PreviewModule.provideImagePreviewPresenter. The class keeps no instance, so sharing one
 * presenter depends on code outside this factory.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewModule_ProvideImagePreviewPresenterFactory implements Factory<IImagePreviewPresenter> {
  private final PreviewModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<PreviewViewData> previewViewDataProvider;

  public PreviewModule_ProvideImagePreviewPresenterFactory(
      PreviewModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<PreviewViewData> previewViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.previewViewDataProvider = previewViewDataProvider;
  }

  @Override
  public IImagePreviewPresenter get() {
    // The knowledge view data is fetched before the preview view data, following the module
    // method's parameter order.
    IImagePreviewPresenter provided = module.provideImagePreviewPresenter(knowledgeViewDataProvider.get(), previewViewDataProvider.get());
    // A null from the module becomes an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shorthand for the constructor; it takes the same arguments in the same order.
   */
  public static Factory<IImagePreviewPresenter> create(
      PreviewModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<PreviewViewData> previewViewDataProvider) {
    return new PreviewModule_ProvideImagePreviewPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider);
  }
}
