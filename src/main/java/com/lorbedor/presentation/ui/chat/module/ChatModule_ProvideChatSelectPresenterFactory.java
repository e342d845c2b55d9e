/*
 * Adapts ChatModule.provideChatSelectPresenter to Dagger's Factory interface. Each get() takes a
 * ChatViewData from the stored provider, hands it to the module, and returns the selection
 * presenter, throwing NullPointerException with a fixed message if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatModule_ProvideChatSelectPresenterFactory
    implements Factory<IChatSelectPresenter> {
  private final ChatModule module;

  /**
   * Kept as a provider so that each get() looks up the chat view data afresh instead of reusing a
   * value captured at construction.
   */
  private final Provider<ChatViewData> chatViewDataProvider;

  public ChatModule_ProvideChatSelectPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IChatSelectPresenter get() {
    // This class stores no result, so repeated get() calls build separate presenters.
    IChatSelectPresenter result = module.provideChatSelectPresenter(chatViewDataProvider.get());
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChatSelectPresenter> create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    return new ChatModule_ProvideChatSelectPresenterFactory(module, chatViewDataProvider);
  }
}
