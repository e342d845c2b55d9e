/*
 * Contract for the session list screen. Its implementation renders sessions with a refresh flag
 * and shows and hides a progress dialog for session removal. Everything else is one handler per
 * chat event type. These cover received, updated and withdrawn messages, new and removed sessions
 * and drafts, group creation, renaming, membership and admin changes, unread clearing, connection
 * state, notifications and speaking bans. In this interface only the four withdraw handlers carry
 * the greenrobot EventBus @Subscribe annotation.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventBanSpeak;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminAdded;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMemberRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventGroupShake;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventNewGroup;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.chat.event.EventNewSession;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventPermitSpeak;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IChatListView extends IBaseView {

    void renderChatList(List<Session> list, boolean refresh);

    void hideSessionRemoveProgressDialog();

    /**
     * Withdrawals come in two shapes: the Event* wrapper classes and the raw withdraw entity
     * models from the local chat data package.
     */
    @Subscribe
    void onEventGroupMessageWithdraw(EventGroupMessageWithdraw msg);

    @Subscribe
    void onEventMessageWithdraw(EventMessageWithdraw msg);

    /**
     * EventBus matches subscribers on parameter type, so posting a NewWithdrawUserMessageEntity
     * object itself reaches this handler with no wrapper event.
     */
    @Subscribe
    void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity msg);

    /**
     * The group counterpart of the raw-entity handler above; the two entity classes are separate
     * types, so each needs its own method.
     */
    @Subscribe
    void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity msg);

    void onEventChatListReload(EventChatListReload event);

    void onEventMessageReceived(EventMessageReceived event);

    void onEventMessageUpdated(EventMessageUpdated event);

    void onEventGroupMessageReceived(EventGroupMessageReceived event);

    void onEventSessionRemoved(EventSessionRemoved event);

    void onEventSessionDraftChanged(EventSessionDraftChanged event);

    void showSessionRemoveProgressDialog();

    void onEventNewGroup(EventNewGroup event);

    void onEventGroupRenamed(EventGroupRenamed event);

    void onEventRemovedFromGroup(EventRemovedFromGroup event);

    void onEventGroupMemberRemoved(EventGroupMemberRemoved event);

    void onEventNewNotify(EventNewNotify event);

    /**
     * Its event type comes from the address book package, not the chat event package.
     */
    void onEventChatConvertToGroup(EventChatConvertToGroup event);

    void onEventNewSession(EventNewSession event);

    void onEventGroupNoticeChanged(EventGroupNoticeChanged event);

    void onEventChatMessageStatusChanged(EventMessageStatusChanged event);

    /**
     * Connection changes are handled here as well as message events.
     */
    void onEventChatConnectionChanged(EventChatConnectionChanged event);

    void onEventNotificationClear(EventNotificationClear event);

    void onEventGroupShake(EventGroupShake event);

    void onEventGroupAdminAdded(EventGroupAdminAdded event);

    void onEventGroupAdminRemoved(EventGroupAdminRemoved event);

    /**
     * There are three separate unread events here: clearing one, clearing all, and sending a
     * clear. Each event type is routed to its own method.
     */
    void onEventClearUnRead(EventClearUnRead event);

    void onEventClearAllUnRead(EventClearAllUnRead event);

    void onEventSendClearUnRead(EventSendClearUnRead event);

    void onEventBanSpeak(EventBanSpeak event);

    void onEventPermitSpeak(EventPermitSpeak event);
}
