/*
 * Supplies the concrete MessageWorksheetPresenter to Dagger via
 * MessageModule.providerMessageWorksheetPresenter, using a MessageViewData provider and an
 * IChatDataSource provider captured at construction. Each get() draws both values again and builds
 * a new presenter. Injection sites must request the concrete class, since that is the type bound
 * here.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageModule_ProviderMessageWorksheetPresenterFactory implements Factory<MessageWorksheetPresenter> {
  private final MessageModule module;
  private final Provider<MessageViewData> messageViewDataProvider;
  private final Provider<IChatDataSource> chatDataSourceDbProvider;

  public MessageModule_ProviderMessageWorksheetPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
  }

  @Override
  public MessageWorksheetPresenter get() {
    // Message view data is read first, then the chat source. If the module returned null,
    // requireNonNull throws NullPointerException with this message.
    return Objects.requireNonNull(
        module.providerMessageWorksheetPresenter(
            messageViewDataProvider.get(), chatDataSourceDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor that returns the Factory interface.
   */
  public static Factory<MessageWorksheetPresenter> create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider) {
    return new MessageModule_ProviderMessageWorksheetPresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider);
  }
}
