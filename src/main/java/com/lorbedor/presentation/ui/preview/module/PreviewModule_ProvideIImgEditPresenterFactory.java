/*
 * Produces IImgEditPresenter instances for the graph. Each get call pulls KnowledgeViewData,
 * PreviewViewData and ChatViewData from their providers and passes them to
 * PreviewModule.provideIImgEditPresenter. No result is cached here, so repeated get calls build
 * new presenters unless something outside this factory keeps one.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewModule_ProvideIImgEditPresenterFactory implements Factory<IImgEditPresenter> {
  private final PreviewModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<PreviewViewData> previewViewDataProvider;

  private final Provider<ChatViewData> chatViewDataProvider;

  public PreviewModule_ProvideIImgEditPresenterFactory(
      PreviewModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<PreviewViewData> previewViewDataProvider,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.previewViewDataProvider = previewViewDataProvider;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IImgEditPresenter get() {
    // The providers are called in the module method's parameter order: knowledge, then preview,
    // then chat.
    IImgEditPresenter provided = module.provideIImgEditPresenter(knowledgeViewDataProvider.get(), previewViewDataProvider.get(), chatViewDataProvider.get());
    // A null from the module becomes an immediate NullPointerException instead of reaching the
    // consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shorthand for the constructor with identical arguments.
   */
  public static Factory<IImgEditPresenter> create(
      PreviewModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<PreviewViewData> previewViewDataProvider,
      Provider<ChatViewData> chatViewDataProvider) {
    return new PreviewModule_ProvideIImgEditPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider, chatViewDataProvider);
  }
}
