/*
 * Produces IH5FilePreviewPresenter instances for the graph. Each get call pulls KnowledgeViewData,
 * PreviewViewData and ChatViewData from their providers and hands all three to
 * PreviewModule.provideIH5FilePreviewPresenter. The class caches nothing, so every get call
 * invokes the module again, and reuse of one instance must come from outside it.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewModule_ProvideIH5FilePreviewPresenterFactory implements Factory<IH5FilePreviewPresenter> {
  private final PreviewModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<PreviewViewData> previewViewDataProvider;

  private final Provider<ChatViewData> chatViewDataProvider;

  public PreviewModule_ProvideIH5FilePreviewPresenterFactory(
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
  public IH5FilePreviewPresenter get() {
    // All three providers are called on every get, in parameter order, so each must be able to
    // supply a value even though the module builds the presenter without them.
    IH5FilePreviewPresenter provided = module.provideIH5FilePreviewPresenter(knowledgeViewDataProvider.get(), previewViewDataProvider.get(), chatViewDataProvider.get());
    // A null from the module becomes an immediate NullPointerException instead of a later failure
    // in the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shorthand for the constructor; the providers must be given in knowledge, preview, chat
   * order.
   */
  public static Factory<IH5FilePreviewPresenter> create(
      PreviewModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<PreviewViewData> previewViewDataProvider,
      Provider<ChatViewData> chatViewDataProvider) {
    return new PreviewModule_ProvideIH5FilePreviewPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider, chatViewDataProvider);
  }
}
