/*
 * Adapts ChatModule.provideChatHistoryTimelinePresenter to Dagger's Factory interface. Each get()
 * fetches chat view data and then knowledge view data from the stored providers, passes them to
 * the module, and returns the timeline presenter, throwing NullPointerException with a fixed
 * message if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatModule_ProvideChatHistoryTimelinePresenterFactory implements Factory<IChatHistoryTimelinePresenter> {
  private final ChatModule module;

  /**
   * Kept as providers rather than values, so each get() performs fresh lookups for the presenter
   * it builds.
   */
  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public ChatModule_ProvideChatHistoryTimelinePresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IChatHistoryTimelinePresenter get() {
    // Left-to-right argument evaluation means the chat provider is always called before the
    // knowledge provider.
    IChatHistoryTimelinePresenter result = module.provideChatHistoryTimelinePresenter(chatViewDataProvider.get(), knowledgeViewDataProvider.get());
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChatHistoryTimelinePresenter> create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new ChatModule_ProvideChatHistoryTimelinePresenterFactory(module, chatViewDataProvider, knowledgeViewDataProvider);
  }
}
