/*
 * Adapts ChatModule.provideChatHistoryPagerPresenter to Dagger's Factory interface. Each get()
 * fetches chat view data and then knowledge view data from the two stored providers, passes both
 * to the module, and returns the pager presenter, throwing NullPointerException with a fixed
 * message if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatModule_ProvideChatHistoryPagerPresenterFactory
    implements Factory<IChatHistoryPagerPresenter> {
  private final ChatModule module;

  /**
   * Both providers are held rather than their values, so each get() fetches fresh lookups for the
   * new presenter.
   */
  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public ChatModule_ProvideChatHistoryPagerPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IChatHistoryPagerPresenter get() {
    // Java evaluates the arguments left to right, so the chat provider is always asked before the
    // knowledge provider.
    IChatHistoryPagerPresenter result = module.provideChatHistoryPagerPresenter(chatViewDataProvider.get(), knowledgeViewDataProvider.get());
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChatHistoryPagerPresenter> create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new ChatModule_ProvideChatHistoryPagerPresenterFactory(module, chatViewDataProvider, knowledgeViewDataProvider);
  }
}
