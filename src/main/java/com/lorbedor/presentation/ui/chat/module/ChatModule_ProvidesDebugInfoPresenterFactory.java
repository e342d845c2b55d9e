/*
 * Adapts ChatModule.providesDebugInfoPresenter to Dagger's Factory interface. Each get() takes a
 * ChatViewData from the stored provider, passes it to the module, and returns the debug-info
 * presenter, throwing NullPointerException with a fixed message if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatModule_ProvidesDebugInfoPresenterFactory
    implements Factory<IDebugInfoPresenter> {
  private final ChatModule module;

  /**
   * The provider is asked on every get(), so each debug-info presenter receives its own lookup of
   * chat view data.
   */
  private final Provider<ChatViewData> chatViewDataProvider;

  public ChatModule_ProvidesDebugInfoPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IDebugInfoPresenter get() {
    // Calls the module's "provides"-prefixed method by its exact name, so renaming it on the
    // module means changing this call too.
    IDebugInfoPresenter result = module.providesDebugInfoPresenter(chatViewDataProvider.get());
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDebugInfoPresenter> create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    return new ChatModule_ProvidesDebugInfoPresenterFactory(module, chatViewDataProvider);
  }
}
