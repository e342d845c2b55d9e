/*
 * Declares what a chat screen's presenter offers on top of IChatBasePresenter: choosing the
 * current session, loading latest, unread, mentioned and reconnect-gap messages, sending text,
 * video and file messages, withdrawing and deleting messages, saving drafts, and adding group
 * members. There are two sendMessage overloads. One takes a prepared entity with a group flag and
 * a card message id. The other pairs an entity with a list of file strings and a chat type.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.Editable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.ArrayList;
import java.util.List;

public interface IChatPresenter extends IChatBasePresenter {

    void initData();

    void setCurrentSessionId(String sessionId);

    void initGroupDetail(boolean needUserNode);

    void sendMessage(SessionMsgEntity sessionMsgEntity, boolean isGroupMsg, String cardMsgId);

    void sendLocalVideo(SessionMsgEntity sessionMsgEntity, String path);

    void cancelRequest();

    void getLatestSuccessMessage(String key, String messageType);

    void getFaultMessage(int version, String key, String messageType);

    void getReferMsg(String cardMsgId, ArrayList<SessionMsgEntity> sessionMsgEntityList);

    void loadUnReadMsgData(String sessionId);

    void loadMessageWhenSocketReConnect(String sessionId, String messageType, SessionMsgEntity lastMessage);

    void getMoreData(String url);

    void deleteMessage(SessionMsgEntity message);

    void updateRevokeMessage(String localMessageId);

    void updateDraft(Editable editText, boolean isGroupChat, String contactId, String groupId, String chatType, boolean needClearDraft);

    void loadAtMsgData(String sessionId, List<SessionMsgEntity> sessionMsgEntityList);

    void getUserRootExist(SessionMsgEntity message);

    /**
     * withdrawGroupMessage and withdrawGroupMessageFromAdmin take the same parameters, so callers
     * pick the variant by method name, not by argument.
     */
    void withdrawGroupMessage(SessionMsgEntity message, String messageType, String recordId, int role);

    void withdrawUserMessage(SessionMsgEntity message, String receiverId, int role);

    void withdrawGroupMessageFromAdmin(SessionMsgEntity message, String messageType, String recordId, int role);

    void sendMessage(SessionMsgEntity entity, List<String> files, boolean isGroup, String chatType);

    int getGroupMemberCount();

    int getMaxImageSelectCount();

    void addMembers(List<Contact> list);

    void addMemberFromInvitation(Contact contact);

    boolean hasMoreData();
}
