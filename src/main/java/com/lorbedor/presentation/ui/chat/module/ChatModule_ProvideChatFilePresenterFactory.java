/*
 * Adapts ChatModule.provideChatFilePresenter to Dagger's Factory interface. Each get() first pulls
 * a ChatViewData from the stored provider, hands it to the module, and returns the presenter,
 * throwing NullPointerException if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatModule_ProvideChatFilePresenterFactory implements Factory<IChatFilePresenter> {
  private final ChatModule module;

  /**
   * The provider is kept rather than its value, so the view data is fetched again on every get()
   * instead of being captured once here.
   */
  private final Provider<ChatViewData> chatViewDataProvider;

  public ChatModule_ProvideChatFilePresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IChatFilePresenter get() {
    IChatFilePresenter result = module.provideChatFilePresenter(chatViewDataProvider.get());
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChatFilePresenter> create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    return new ChatModule_ProvideChatFilePresenterFactory(module, chatViewDataProvider);
  }
}
