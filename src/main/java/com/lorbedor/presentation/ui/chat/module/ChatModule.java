/*
 * Tells Dagger how to build each chat-screen presenter: every @Provides method receives the
 * view-data objects it needs as parameters and returns a new concrete presenter typed as its
 * interface. Dagger fills those parameters from other bindings in the graph, so ChatViewData,
 * GroupViewData, KnowledgeViewData and InvitationViewData must be bound somewhere it can reach.
 * Each ChatModule_* factory class below holds this module and calls exactly one of its methods,
 * rejecting a null result. The module itself keeps no state, so one instance can serve all ten
 * factories.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.ChatContainerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatFilePresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.DebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatContainerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.presenter.impl.ChatSelectPresenter;

import dagger.Provides;

/**
 * Has no fields, so calling any provider method twice gives two independent presenters that share
 * only the view-data objects passed in.
 */
@dagger.Module
public class ChatModule {

    /**
     * The matching factory passes one Provider per parameter in this same order, so changing this
     * signature means changing that factory's constructor, create method and get call to match.
     */
    @PerActivity
    @Provides
    IChatSelectPresenter provideChatSelectPresenter(ChatViewData chatViewData) {
        // The diamond leaves the presenter's type argument to inference from the declared
        // interface return type; the same pattern repeats in every method here.
        return new ChatSelectPresenter<>(chatViewData);
    }

    @PerActivity
    @Provides
    IChatListPresenter provideChatListPresenter(ChatViewData chatViewData) {
        return new ChatListPresenter<>(chatViewData);
    }

    /**
     * The only binding with no parameters, so its factory holds just the module and the container
     * presenter is built without any view data.
     */
    @PerActivity
    @Provides
    IChatContainerPresenter provideChatContainerPresenter() {
        return new ChatContainerPresenter<>();
    }

    /**
     * The widest binding: it draws on all four view-data types, and its factory resolves them in
     * exactly this parameter order on every get() call.
     */
    @PerActivity
    @Provides
    IChatPresenter provideChatPresenter(ChatViewData chatViewData,
                                        GroupViewData groupViewData,
                                        KnowledgeViewData knowledgeViewData,
                                        InvitationViewData invitationViewData) {
        return new ChatPresenter<>(chatViewData, groupViewData, knowledgeViewData, invitationViewData);
    }

    @PerActivity
    @Provides
    IChatFilePresenter provideChatFilePresenter(ChatViewData chatViewData) {
        return new ChatFilePresenter<>(chatViewData);
    }

    /**
     * Unlike its siblings, this presenter is built from group view data alone, with no chat view
     * data.
     */
    @PerActivity
    @Provides
    IChatMemberAtPresenter provideChatMemberAtPresenter(GroupViewData groupViewData) {
        return new ChatMemberAtPresenter<>(groupViewData);
    }

    /**
     * The three history presenters (search, pager, timeline) take the same pair of inputs, chat
     * and knowledge view data, in the same order.
     */
    @PerActivity
    @Provides
    IChatHistorySearchPresenter provideChatHistorySearchPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatHistorySearchPresenter<>(chatViewData, knowledgeViewData);
    }

    @PerActivity
    @Provides
    IChatHistoryPagerPresenter provideChatHistoryPagerPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatHistoryPagerPresenter<>(chatViewData, knowledgeViewData);
    }

    @PerActivity
    @Provides
    IChatHistoryTimelinePresenter provideChatHistoryTimelinePresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatHistoryTimelinePresenter<>(chatViewData, knowledgeViewData);
    }

    /**
     * Named with "provides" rather than "provide"; its factory calls it by this exact name, so a
     * rename has to be made in both places.
     */
    @PerActivity
    @Provides
    IDebugInfoPresenter providesDebugInfoPresenter(ChatViewData chatViewData) {
        return new DebugInfoPresenter<>(chatViewData);
    }
}
