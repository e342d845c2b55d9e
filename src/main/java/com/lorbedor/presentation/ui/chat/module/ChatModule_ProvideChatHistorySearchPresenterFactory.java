/*
 * Adapts ChatModule.provideChatHistorySearchPresenter to Dagger's Factory interface. Each get()
 * pulls chat view data and then knowledge view data from the stored providers, passes them to the
 * module, and returns the search presenter, throwing NullPointerException with a fixed message if
 * the module yields null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatModule_ProvideChatHistorySearchPresenterFactory
    implements Factory<IChatHistorySearchPresenter> {
  private final ChatModule module;

  /**
   * Stored as providers, not values, so every get() looks the view data up again rather than
   * reusing one captured at construction.
   */
  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public ChatModule_ProvideChatHistorySearchPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IChatHistorySearchPresenter get() {
    // Arguments are evaluated left to right: the chat provider is asked before the knowledge
    // provider.
    IChatHistorySearchPresenter result = module.provideChatHistorySearchPresenter(chatViewDataProvider.get(), knowledgeViewDataProvider.get());
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChatHistorySearchPresenter> create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new ChatModule_ProvideChatHistorySearchPresenterFactory(module, chatViewDataProvider, knowledgeViewDataProvider);
  }
}
