/*
 * Adapts ChatModule.provideChatContainerPresenter to Dagger's Factory interface: get() asks the
 * held module for a container presenter and returns it, throwing NullPointerException with a fixed
 * message if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.presentation.ui.chat.presenter.IChatContainerPresenter;

import dagger.internal.Factory;

import java.util.Objects;

public final class ChatModule_ProvideChatContainerPresenterFactory implements Factory<IChatContainerPresenter> {
  private final ChatModule module;

  public ChatModule_ProvideChatContainerPresenterFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public IChatContainerPresenter get() {
    IChatContainerPresenter result = module.provideChatContainerPresenter();
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that only forwards to the constructor.
   */
  public static Factory<IChatContainerPresenter> create(ChatModule module) {
    return new ChatModule_ProvideChatContainerPresenterFactory(module);
  }
}
