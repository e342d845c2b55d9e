/*
 * Supplies an IPushSettingsPresenter by passing a ChatViewData from its stored provider to
 * MineModule.providePushSettingsPresenter each time get() runs.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvidePushSettingsPresenterFactory implements Factory<IPushSettingsPresenter> {
  private final MineModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  public MineModule_ProvidePushSettingsPresenterFactory(MineModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IPushSettingsPresenter get() {
    // The chat provider is read per call rather than cached here. If the module returns null,
    // requireNonNull throws NullPointerException with this message.
    return Objects.requireNonNull(
        module.providePushSettingsPresenter(chatViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<IPushSettingsPresenter> create(MineModule module,
      Provider<ChatViewData> chatViewDataProvider) {
    return new MineModule_ProvidePushSettingsPresenterFactory(module, chatViewDataProvider);
  }
}
