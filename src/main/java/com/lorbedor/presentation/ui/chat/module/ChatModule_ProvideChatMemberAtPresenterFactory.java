/*
 * Adapts ChatModule.provideChatMemberAtPresenter to Dagger's Factory interface. Each get() takes a
 * GroupViewData from the stored provider, passes it to the module, and returns the member-at
 * presenter, throwing NullPointerException with a fixed message if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatModule_ProvideChatMemberAtPresenterFactory
    implements Factory<IChatMemberAtPresenter> {
  private final ChatModule module;

  /**
   * Group view data, not chat view data, is the only input here; it is fetched from this provider
   * on every get().
   */
  private final Provider<GroupViewData> groupViewDataProvider;

  public ChatModule_ProvideChatMemberAtPresenterFactory(ChatModule module,
      Provider<GroupViewData> groupViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IChatMemberAtPresenter get() {
    // No presenter is cached in this class, so every call yields a newly built one.
    IChatMemberAtPresenter result = module.provideChatMemberAtPresenter(groupViewDataProvider.get());
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChatMemberAtPresenter> create(ChatModule module,
      Provider<GroupViewData> groupViewDataProvider) {
    return new ChatModule_ProvideChatMemberAtPresenterFactory(module, groupViewDataProvider);
  }
}
