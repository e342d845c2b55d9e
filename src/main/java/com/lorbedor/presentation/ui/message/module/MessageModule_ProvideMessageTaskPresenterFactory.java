/*
 * Supplies IMessageTaskPresenter instances to Dagger through
 * MessageModule.provideMessageTaskPresenter, feeding it a MessageViewData and an IChatDataSource
 * from providers set at construction. Each get() fetches both values again and yields a new
 * presenter; no instance is kept here.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageTaskPresenterFactory implements Factory<IMessageTaskPresenter> {
  private final MessageModule module;
  private final Provider<MessageViewData> messageViewDataProvider;
  private final Provider<IChatDataSource> chatDataSourceDbProvider;

  public MessageModule_ProvideMessageTaskPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
  }

  @Override
  public IMessageTaskPresenter get() {
    // A null from the module turns into a NullPointerException with this message. The current
    // module method builds with new, so the check does not trip.
    return Objects.requireNonNull(
        module.provideMessageTaskPresenter(
            messageViewDataProvider.get(), chatDataSourceDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to obtain the factory, equivalent to the constructor but typed as Factory.
   */
  public static Factory<IMessageTaskPresenter> create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    return new MessageModule_ProvideMessageTaskPresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider);
  }
}
