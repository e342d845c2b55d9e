/*
 * Contract for the conversation screen. It receives message lists to render or add and keeps a
 * floating label and unread counts. It loads unread and fault messages together with a watermark
 * string, and it toggles input and group admin state. It also gets delete results, exposes its
 * adapter and updates the title. EventBus @Subscribe handlers take message receive, withdraw,
 * status, voice-read and upload progress events. Results posted back from file, image, knowledge
 * node, contact, schedule, task-share, member-mention and post screens arrive the same way.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IChatView extends IChatBaseView{

    void renderData(List<SessionMsgEntity> entities, boolean isRefresh);

    void addData(List<SessionMsgEntity> entities);

    void hideFloatingLabel();

    void showFloatingLabel();

    void initFloatingLabel(List<SessionMsgEntity> entities);

    void scrollForFloatingLabel();

    void clearUnReadCount();

    void showGetMoreError();

    /**
     * The unread batch carries a watermark string and a flag named more.
     */
    void loadUnreadMessage(List<SessionMsgEntity> data, String waterMark, boolean more);

    /**
     * Unlike the unread loader, this one also carries the id of a selected message along with the
     * watermark.
     */
    void loadFaultMessage(List<SessionMsgEntity> data, String waterMark, String selectMsgId);

    void showLoadFaultMessageError(int start, Throwable e);

    void showGetUnreadOrAtMsgError(Throwable e);

    void setInputLayoutEnabled(boolean enabled);

    void submitUnReadCount();

    void setGroupAdminStaus(boolean isAdmin);

    void onMsgDeleteSuccess(SessionMsgEntity msg);

    void onMsgDeleteFail(SessionMsgEntity msg);

    /**
     * As in IChatListView, each withdraw event arrives either as an Event* wrapper or as a raw
     * entity. EventBus routes posts by parameter type, so every shape needs its own handler.
     */
    @Subscribe
    void onEventMessageWithdraw(EventMessageWithdraw msg);

    @Subscribe
    void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity msg);

    @Subscribe
    void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity msg);

    @Subscribe
    void onEventGroupMessageWithdraw(EventGroupMessageWithdraw msg);

    /**
     * IChatListView declares handlers for the same received-message event types. EventBus delivers
     * a post to each registered subscriber of that type, so the list and the open conversation
     * each get it.
     */
    @Subscribe
    void onEventMessageReceived(EventMessageReceived event);

    @Subscribe
    void onEventGroupMessageReceived(EventGroupMessageReceived event);

    @Subscribe
    void onEventShareTaskSelected(EventShareTaskSelected data);

    /**
     * Upload progress reaches the screen as an event rather than through a direct call.
     */
    @Subscribe
    void onEventChatMessageUploadProgressUpdated(EventChatMessageUploadProgressUpdated data);

    @Subscribe
    void onEventVoiceAsRead(EventVoiceAsRead data);

    @Subscribe
    void onEventChatMemberAtSelected(EventChatMemberAtSelected data);

    /**
     * From here to the post result handler, each method takes a result event posted by another
     * feature's selection screen.
     */
    @Subscribe
    void onFileSelectResultEvent(FileSelectResultEvent event);

    @Subscribe
    void onImageSelectResultEvent(ImageSelectResultEvent event);

    @Subscribe
    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    @Subscribe
    void onSelectNodeSelectResultEvent(NodeSelectResultEvent event);

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);

    @Subscribe
    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event);

    @Subscribe
    void onScheduleSelectEvent(ScheduleSelectEvent event);

    @Subscribe
    void onSendPostResultEvent(SendPostResultEvent event);

    /**
     * IChatListView declares the same handler without an annotation. Here it is annotated.
     */
    @Subscribe
    void onEventChatMessageStatusChanged(EventMessageStatusChanged event);

    /**
     * Returns the concrete ChatActivityAdapter type, so each implementation is tied to that
     * adapter class.
     */
    ChatActivityAdapter getAdapter();

    /**
     * Takes a boxed Boolean, unlike the primitive boolean in IChatHistoryPagerView, so null can be
     * passed.
     */
    void getUserRootExist(Boolean isExist, Node node);

    void inviteMemberSuccess();

    void gotoAtMemberPage();

    void scrollToReferMsg(int position);

    void updateTitle();
}
