/*
 * Supplies the concrete MessageWorkflowPresenter to Dagger by calling
 * MessageModule.providerMessageWorkflowPresenter with message view data, workflow view data and
 * the chat data source, in that order. The three providers are fixed at construction. Every get()
 * reads them anew and returns a fresh presenter. Because the binding is the concrete class, code
 * injecting it must ask for MessageWorkflowPresenter rather than an interface.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageModule_ProviderMessageWorkflowPresenterFactory implements Factory<MessageWorkflowPresenter> {
  private final MessageModule module;
  private final Provider<MessageViewData> messageViewDataProvider;
  /**
   * Listed second, before the chat source, because the module method takes WorkflowViewData as its
   * second parameter; swapping the order would no longer match it.
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;
  private final Provider<IChatDataSource> chatDataSourceProvider;

  public MessageModule_ProviderMessageWorkflowPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public MessageWorkflowPresenter get() {
    // Arguments are read in the module's order: message, workflow, chat. A null result throws
    // NullPointerException with this text.
    return Objects.requireNonNull(
        module.providerMessageWorkflowPresenter(
            messageViewDataProvider.get(),
            workflowViewDataProvider.get(),
            chatDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor, typed as Factory.
   */
  public static Factory<MessageWorkflowPresenter> create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    return new MessageModule_ProviderMessageWorkflowPresenterFactory(
        module, messageViewDataProvider, workflowViewDataProvider, chatDataSourceProvider);
  }
}
