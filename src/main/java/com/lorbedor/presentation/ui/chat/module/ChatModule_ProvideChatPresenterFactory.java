/*
 * Adapts ChatModule.provideChatPresenter to Dagger's Factory interface. It holds the module and
 * four providers, one for each view-data type; each get() asks all four for a value in parameter
 * order, passes them to the module, and returns the chat presenter, throwing NullPointerException
 * with a fixed message if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatModule_ProvideChatPresenterFactory implements Factory<IChatPresenter> {
  private final ChatModule module;

  /**
   * The four providers are stored in the same order as the module method's parameters; each is
   * asked again on every get() rather than read once here.
   */
  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public ChatModule_ProvideChatPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.groupViewDataProvider = groupViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IChatPresenter get() {
    // Java evaluates these arguments left to right, so the lookups run chat, group, knowledge,
    // invitation, and a failure in an earlier provider stops the later ones from being asked.
    IChatPresenter result = module.provideChatPresenter(chatViewDataProvider.get(), groupViewDataProvider.get(), knowledgeViewDataProvider.get(), invitationViewDataProvider.get());
    return Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor; the provider arguments must be passed in the same order
   * as the module method's parameters.
   */
  public static Factory<IChatPresenter> create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new ChatModule_ProvideChatPresenterFactory(module, chatViewDataProvider, groupViewDataProvider, knowledgeViewDataProvider, invitationViewDataProvider);
  }
}
