/*
 * Adapts ChatModule.provideChatListPresenter to Dagger's Factory interface. Each get() takes a
 * ChatViewData from the stored provider, hands it to the module, and returns the list presenter,
 * throwing NullPointerException with a fixed message if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatModule_ProvideChatListPresenterFactory implements Factory<IChatListPresenter> {
  private final ChatModule module;

  /**
   * Holding the provider instead of its value means chat view data is fetched anew on each get().
   */
  private final Provider<ChatViewData> chatViewDataProvider;

  public ChatModule_ProvideChatListPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IChatListPresenter get() {
    // This factory keeps no presenter, so two get() calls build two presenters.
    IChatListPresenter result = module.provideChatListPresenter(chatViewDataProvider.get());
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChatListPresenter> create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    return new ChatModule_ProvideChatListPresenterFactory(module, chatViewDataProvider);
  }
}
