/*
 * Supplies an IOwnPushTestPresenter by passing a ChatViewData, taken from its stored provider, to
 * MineModule.provideOwnPushTestPresenter on each get().
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideOwnPushTestPresenterFactory implements Factory<IOwnPushTestPresenter> {
  private final MineModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  public MineModule_ProvideOwnPushTestPresenterFactory(MineModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IOwnPushTestPresenter get() {
    // The chat provider is consulted per call rather than once at construction. A null return from
    // the module raises NullPointerException with this message.
    return Objects.requireNonNull(
        module.provideOwnPushTestPresenter(chatViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, exposed as the Factory type.
   */
  public static Factory<IOwnPushTestPresenter> create(MineModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    return new MineModule_ProvideOwnPushTestPresenterFactory(module, chatViewDataProvider);
  }
}
