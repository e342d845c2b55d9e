/*
 * Supplies IMessageKCPresenter instances to Dagger by calling
 * MessageModule.provideMessageKCPresenter with values drawn from three providers: message view
 * data, chat data source and knowledge view data. The providers are held from construction. Every
 * get() reads all three again and returns a newly built presenter, so the factory itself never
 * caches one.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageKCPresenterFactory implements Factory<IMessageKCPresenter> {
  private final MessageModule module;
  private final Provider<MessageViewData> messageViewDataProvider;
  private final Provider<IChatDataSource> chatDataSourceDbProvider;
  /**
   * The extra dependency the KC presenter needs beyond the shared pair. It is passed last,
   * matching the third parameter of the module method.
   */
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public MessageModule_ProvideMessageKCPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.chatDataSourceDbProvider = chatDataSourceDbProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IMessageKCPresenter get() {
    // If the module returned null, requireNonNull would throw NullPointerException with this
    // message. The module method builds its result with new, so the check does not fire today.
    return Objects.requireNonNull(
        module.provideMessageKCPresenter(
            messageViewDataProvider.get(),
            chatDataSourceDbProvider.get(),
            knowledgeViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same result as the constructor, typed as Factory.
   */
  public static Factory<IMessageKCPresenter> create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<IChatDataSource> chatDataSourceDbProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new MessageModule_ProvideMessageKCPresenterFactory(
        module, messageViewDataProvider, chatDataSourceDbProvider, knowledgeViewDataProvider);
  }
}
