/*
 * Supplies IMessageSystemPresenter instances to Dagger by calling
 * MessageModule.provideMessageSystemPresenter with three values: message view data, the chat data
 * source and APKViewData. The module and providers are captured once at construction. Every get()
 * asks each provider afresh and returns a newly built presenter, so no presenter is held in this
 * factory.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageSystemPresenterFactory implements Factory<IMessageSystemPresenter> {
  private final MessageModule module;
  private final Provider<MessageViewData> messageViewDataProvider;
  private final Provider<IChatDataSource> chatDataSourceDbProvider;
  /**
   * The dependency that sets the system presenter apart from the two-argument ones. It is fed in
   * as the third argument.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public MessageModule_ProvideMessageSystemPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IMessageSystemPresenter get() {
    // Providers are read in parameter order. If the module ever returned null, the call fails here
    // with a NullPointerException carrying this text instead of injecting null.
    return Objects.requireNonNull(
        module.provideMessageSystemPresenter(
            messageViewDataProvider.get(),
            chatDataSourceDbProvider.get(),
            apkViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, returned as a Factory.
   */
  public static Factory<IMessageSystemPresenter> create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider,
      Provider<APKViewData> apkViewDataProvider) {
    return new MessageModule_ProvideMessageSystemPresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider, apkViewDataProvider);
  }
}
