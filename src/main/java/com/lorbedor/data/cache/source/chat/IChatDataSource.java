/*
 * Declares the local store for chat sessions and their messages: session lists, unread counters,
 * per-message state changes such as withdrawal or voice-read flags, drafts, pinning and group
 * settings. Most reads and many writes return rx Observables that deliver their result to
 * subscribers. A few calls instead return a Session, a message entity, a boolean or nothing
 * directly, so callers must choose the threading for each call. Sessions are addressed by a
 * sessionId string and messages by a msgId within a session.
 */
package com.lorbedor.data.cache.source.chat;

import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionSocketGroupMessageEntity;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import rx.Observable;

public interface IChatDataSource {

    Observable<List<Session>> getChatList(int type);

    /**
     * Returns the Session directly instead of through an Observable, unlike getSession below.
     */
    Session getSessionFromLocal(String sessionId);

    Observable<List<Session>> updateChatList(List<Session> chats);

    Observable<List<Session>> updateOffsetChatList(List<Session> chats);

    Observable<MessageCount> getNewSessionNotifyCount(boolean hasUnRead);

    boolean addUnReadCount(String sessionId, boolean haveRead, boolean isGroup);

    /**
     * Same as the three-argument form, but the caller supplies the unReadCount value explicitly.
     */
    boolean addUnReadCount(String sessionId, boolean haveRead, boolean isGroup, int unReadCount);

    boolean clearUnReadCount(String sessionId);

    boolean deleteSession(String sessionId);

    /**
     * Synchronous lookup of a single message; the Observable overloads of getUserOrGroupMessage
     * below return lists filtered by state, by state and type, or by a date and length.
     */
    SessionMsgEntity getUserOrGroupMessage(String sessionId, String msgId);

    /**
     * 根据id找到聊天对象
     */
    Observable<Session> getSession(String sessionId);

    void insertSession(Session session);

    void updateSession(String sessionId, SessionMsgEntity msgEntity);

    void updateSession(SessionSocketGroupMessageEntity msgEntity);

    boolean updateUserOrGroupMessage(String sessionId, List<SessionMsgEntity> msgList);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, int state);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, final int state, final int type);

    Observable<List<SessionMsgEntity>> getUserMessage(String sessionId, final String accountId, final String chatId);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, final String date, final int length);

    Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessage(String sessionId, String message_occur_time, String msg_id);

    Observable<List<SessionMsgEntity>> getUserOrGroupSuccessMessage(String sessionId, final int length);

    Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessageAfterDate(String sessionId, String message_send_time);

    /**
     * Emits the affected messages, whereas resetAllSendingMessageStatus below returns nothing to
     * the caller.
     */
    Observable<List<SessionMsgEntity>> updateSendingMessageFailed();

    void resetAllSendingMessageStatus();

    Observable<Boolean> deleteMsg(SessionMsgEntity msg);

    Observable<Boolean> setMsgAsWithDraw(String msgId, NewWithdrawUserMessageEntity msg);

    Observable<Boolean> setVoiceAsRead(String msgId);

    Observable<Boolean> setGroupMsgAsWithDraw(String msgId, NewWithDrawGroupMessageEntity msg);

    Observable<Boolean> updateAtMsg(final String sessionId, final String chatId, String sKey, int length);

    Observable<Boolean> noticeChange(String sessionId, boolean isMsgNotice);

    Observable<Boolean> rename(String sessionId, String name);

    Observable<Boolean> clearAllUnReadCount();

    Observable<Boolean> saveOrUpdate(Session session);

    <T extends BaseModel> void updateValue(final Class<T> clazz, final SQLOperator[] setters, final SQLOperator... conditions);

    Observable<Boolean> saveNewGroup(Session session);

    /**
     * Unlike saveOrUpdate(Session), this overload stores a message and takes a haveRead flag
     * alongside it.
     */
    Observable<Boolean> saveOrUpdate(SessionMsgEntity msg, boolean haveRead);

    void saveUnreadMessage(final List<SessionMsgEntity> msgList);

    Observable<Integer> getSessionNotifyCount();

    Observable<Boolean> updateIsForbiddenSpeak(String groupKey, final boolean isForbiddenSpeak);

    void updateSessionMsgTime(final String sessionId, final String msgTime);

    void updateTopInfo(String sessionId, boolean isTop);

    boolean updateDraft(String sessionId, String draft);

    void setSessionSynchronizeStatus(String sessionId, int status);

    /**
     * The third parameter is named String. This compiles because Java keeps variable names apart
     * from type names, and inside an expression in an implementation that name means the
     * parameter, not the type.
     */
    void updateWithdrawStatus(final String caller, final String msgId, final String String);
}
