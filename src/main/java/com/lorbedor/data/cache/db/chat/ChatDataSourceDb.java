package com.lorbedor.data.cache.db.chat;

import android.text.TextUtils;

import com.dalteza.utils.DateUtil;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.lorbedor.data.model.local.chat.SessionMsgTopEntity;
import com.lorbedor.data.model.local.chat.SessionSocketGroupMessageEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.util.IResUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * The chat list (sessions) and the messages of each session, kept in the local database for the
 * current user. A session's unread count is in Session.count (weak, muted, ones in weakNum); its
 * last message is Session.msg.
 */
public class ChatDataSourceDb implements IChatDataSource {

    private final DbHelper mDbHelper;
    private final IResUtil mResUtil;

    public ChatDataSourceDb(DbHelper dbHelper, IResUtil resUtil) {
        mDbHelper = dbHelper;
        mResUtil = resUtil;
    }

    // ---- sessions ----

    /**
     * Sessions pinned to the top first, then the latest message first; at most pageSize of them
     * (all for a pageSize of 0 or less).
     */
    @Override
    public Observable<List<Session>> getChatList(final int pageSize) {
        return Observable.defer(new Func0<Observable<List<Session>>>() {
            @Override
            public Observable<List<Session>> call() {
                List<Session> sessions = mDbHelper.selectNormal(Session.class, Session_Table.createTime, false);
                List<Session> sorted = sortSessions(sessions);
                if (pageSize > 0 && sorted.size() > pageSize) {
                    sorted = new ArrayList<>(sorted.subList(0, pageSize));
                }
                return Observable.just(sorted);
            }
        });
    }

    static List<Session> sortSessions(List<Session> sessions) {
        List<Session> sorted = sessions != null ? new ArrayList<>(sessions) : new ArrayList<Session>();
        Collections.sort(sorted);
        return sorted;
    }

    @Override
    public Session getSessionFromLocal(String sessionId) {
        return mDbHelper.selectSingleNormal(Session.class, Session_Table.id.eq(sessionId));
    }

    @Override
    public Observable<Session> getSession(String sessionId) {
        return mDbHelper.selectSingle(Session.class, Session_Table.id.eq(sessionId));
    }

    /**
     * The server's list replaces the local one; each session keeps the draft typed locally.
     */
    @Override
    public Observable<List<Session>> updateChatList(List<Session> chats) {
        List<Session> sessions = chats != null ? chats : new ArrayList<Session>();
        for (Session session : sessions) {
            Session local = getSessionFromLocal(session.getId());
            if (local != null && session.draft == null) {
                session.draft = local.draft;
            }
            session.id = session.getId();
        }
        mDbHelper.delete(Session.class);
        mDbHelper.save(Session.class, sessions);
        return getChatList(-1);
    }

    /**
     * Adds or updates the given sessions and keeps the others.
     */
    @Override
    public Observable<List<Session>> updateOffsetChatList(List<Session> chats) {
        if (chats != null) {
            for (Session session : chats) {
                session.id = session.getId();
                Session local = getSessionFromLocal(session.id);
                if (local != null && session.draft == null) {
                    session.draft = local.draft;
                }
            }
            mDbHelper.save(Session.class, chats);
        }
        return getChatList(-1);
    }

    @Override
    public void insertSession(Session session) {
        session.id = session.getId();
        mDbHelper.save(Session.class, session);
    }

    @Override
    public Observable<Boolean> saveOrUpdate(Session session) {
        insertSession(session);
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> saveNewGroup(Session session) {
        if (getSessionFromLocal(session.getId()) != null) {
            return Observable.just(false);
        }
        insertSession(session);
        return Observable.just(true);
    }

    @Override
    public boolean deleteSession(String sessionId) {
        mDbHelper.delete(SessionMsgEntity.class, SessionMsgEntity_Table.sessionId.eq(sessionId));
        return mDbHelper.delete(Session.class, Session_Table.id.eq(sessionId));
    }

    /**
     * The last message of a person's chat (SessionMsgEntity for the session) becomes the session's
     * message; a new session is made for a chat not yet in the list.
     */
    @Override
    public void updateSession(String sessionId, SessionMsgEntity msgEntity) {
        Session session = getSessionFromLocal(sessionId);
        if (session == null) {
            session = new Session();
            session.id = sessionId;
            session.type = msgEntity.sessionType;
            SessionUser other = msgEntity.from != null && TextUtils.equals(msgEntity.from.id, sessionId) ? msgEntity.from : msgEntity.to;
            if (other != null) {
                session.name = other.name;
                session.avatar = other.avatar != null ? other.avatar : other.logo;
            }
            session.createTime = msgEntity.time;
        }
        session.msg = toInnerMsg(msgEntity);
        mDbHelper.save(Session.class, session);
    }

    /**
     * A group message from the socket becomes the group session's last message.
     */
    @Override
    public void updateSession(SessionSocketGroupMessageEntity msgEntity) {
        Session session = getSessionFromLocal(msgEntity.to);
        if (session == null) {
            session = new Session();
            session.id = msgEntity.to;
            session.type = 2;
            session.createTime = msgEntity.time;
        }
        session.name = msgEntity.groupname != null ? msgEntity.groupname : session.name;
        session.avatar = msgEntity.avatar != null ? msgEntity.avatar : session.avatar;
        session.ispost = msgEntity.isPost;
        session.ispush = msgEntity.isPush;
        SessionInnerMsgEntity inner = new SessionInnerMsgEntity();
        inner.id = msgEntity.id;
        inner.iswd = msgEntity.iswd;
        inner.type = msgEntity.type;
        inner.time = msgEntity.time;
        SessionUser from = new SessionUser();
        from.id = msgEntity.from;
        from.name = msgEntity.uname;
        from.logo = msgEntity.logo;
        inner.from = from;
        inner.msg = new MsgEntity();
        inner.msg.con = msgEntity.msg != null ? msgEntity.msg.con : null;
        session.msg = inner;
        mDbHelper.save(Session.class, session);
    }

    static SessionInnerMsgEntity toInnerMsg(SessionMsgEntity msgEntity) {
        SessionInnerMsgEntity inner = new SessionInnerMsgEntity();
        inner.id = !TextUtils.isEmpty(msgEntity.id) ? msgEntity.id : msgEntity.autoId;
        inner.iswd = msgEntity.iswd;
        inner.from = msgEntity.from;
        inner.to = msgEntity.to;
        inner.msg = msgEntity.msg;
        inner.sendStatus = msgEntity.sendStatus;
        inner.type = msgEntity.type;
        inner.msgCard = msgEntity.msgCard;
        inner.time = msgEntity.time;
        inner.wdAdminid = msgEntity.wdAdminid;
        return inner;
    }

    @Override
    public void updateSessionMsgTime(String sessionId, String msgTime) {
        Session session = getSessionFromLocal(sessionId);
        if (session != null && session.msg != null) {
            session.msg.time = msgTime;
            mDbHelper.save(Session.class, session);
        }
    }

    /**
     * A pinned session is stored with the time it was pinned; unpinning clears it.
     */
    @Override
    public void updateTopInfo(String sessionId, boolean isTop) {
        Session session = getSessionFromLocal(sessionId);
        if (session != null) {
            session.topTime = isTop ? new SessionMsgTopEntity(DateUtil.getChinaDateStr(new Date())) : null;
            mDbHelper.save(Session.class, session);
        }
    }

    @Override
    public boolean updateDraft(String sessionId, String draft) {
        return mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.draft.eq(draft)}, Session_Table.id.eq(sessionId));
    }

    @Override
    public void setSessionSynchronizeStatus(String sessionId, int status) {
        mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.synchronizeStatus.eq(status)}, Session_Table.id.eq(sessionId));
    }

    @Override
    public Observable<Boolean> noticeChange(String sessionId, boolean isMsgNotice) {
        return Observable.just(mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.ispush.eq(isMsgNotice)}, Session_Table.id.eq(sessionId)));
    }

    @Override
    public Observable<Boolean> rename(String sessionId, String name) {
        return Observable.just(mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.name.eq(name)}, Session_Table.id.eq(sessionId)));
    }

    /**
     * A group of which the user may no longer speak is kept in the session's group.
     */
    @Override
    public Observable<Boolean> updateIsForbiddenSpeak(String groupKey, boolean isForbiddenSpeak) {
        Session session = getSessionFromLocal(groupKey);
        if (session == null || session.group == null) {
            return Observable.just(false);
        }
        session.group.isForbiddenSpeak = isForbiddenSpeak;
        return Observable.just(mDbHelper.save(Session.class, session));
    }

    @Override
    public <T extends BaseModel> void updateValue(Class<T> clazz, SQLOperator[] setters, SQLOperator... conditions) {
        mDbHelper.update(clazz, setters, conditions);
    }

    // ---- unread counts ----

    @Override
    public boolean addUnReadCount(String sessionId, boolean haveRead, boolean isGroup) {
        return addUnReadCount(sessionId, haveRead, isGroup, 1);
    }

    /**
     * A read message adds nothing. In a group whose notices are off, the count goes to weakNum.
     */
    @Override
    public boolean addUnReadCount(String sessionId, boolean haveRead, boolean isGroup, int unReadCount) {
        Session session = getSessionFromLocal(sessionId);
        if (session == null) {
            return false;
        }
        if (!haveRead) {
            if (isGroup && !session.ispush) {
                session.weakNum += unReadCount;
            } else {
                session.count += unReadCount;
            }
        }
        return mDbHelper.save(Session.class, session);
    }

    @Override
    public boolean clearUnReadCount(String sessionId) {
        return mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.count.eq(0), Session_Table.weakNum.eq(0)}, Session_Table.id.eq(sessionId));
    }

    @Override
    public Observable<Boolean> clearAllUnReadCount() {
        return Observable.just(mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.count.eq(0), Session_Table.weakNum.eq(0)}));
    }

    /**
     * Normal and muted unread messages over all sessions; with hideHr the approval inboxes (types
     * 13 and 14, the HR module's) are left out.
     */
    @Override
    public Observable<MessageCount> getNewSessionNotifyCount(final boolean hideHr) {
        return getChatList(-1).map(new Func1<List<Session>, MessageCount>() {
            @Override
            public MessageCount call(List<Session> sessions) {
                MessageCount messageCount = new MessageCount();
                for (Session session : sessions) {
                    if (hideHr && (session.type == 13 || session.type == 14)) {
                        continue;
                    }
                    messageCount.mNormalCount += session.count;
                    messageCount.mWeakCount += session.weakNum;
                }
                return messageCount;
            }
        });
    }

    @Override
    public Observable<Integer> getSessionNotifyCount() {
        return getNewSessionNotifyCount(false).map(new Func1<MessageCount, Integer>() {
            @Override
            public Integer call(MessageCount messageCount) {
                return messageCount.mNormalCount;
            }
        });
    }

    /**
     * Marks the session's messages up to length as read and removes the user from its @-list.
     */
    @Override
    public Observable<Boolean> updateAtMsg(String sessionId, String chatId, String sKey, int length) {
        Session session = getSessionFromLocal(sessionId);
        if (session == null) {
            return Observable.just(false);
        }
        session.atMsg = null;
        session.at_idlist_string = null;
        return Observable.just(mDbHelper.save(Session.class, session));
    }

    // ---- messages ----

    @Override
    public SessionMsgEntity getUserOrGroupMessage(String sessionId, String msgId) {
        return mDbHelper.selectSingleNormal(SessionMsgEntity.class, SessionMsgEntity_Table.sessionId.eq(sessionId), SessionMsgEntity_Table.id.eq(msgId));
    }

    @Override
    public boolean updateUserOrGroupMessage(String sessionId, List<SessionMsgEntity> msgList) {
        if (msgList == null || msgList.isEmpty()) {
            return true;
        }
        for (SessionMsgEntity msg : msgList) {
            msg.sessionId = sessionId;
        }
        return mDbHelper.save(SessionMsgEntity.class, msgList);
    }

    @Override
    public void saveUnreadMessage(List<SessionMsgEntity> msgList) {
        if (msgList != null && !msgList.isEmpty()) {
            mDbHelper.save(SessionMsgEntity.class, msgList);
        }
    }

    /**
     * Saves the message and makes it the session's last one; an unread message adds to the count.
     */
    @Override
    public Observable<Boolean> saveOrUpdate(SessionMsgEntity msg, boolean haveRead) {
        boolean saved = mDbHelper.save(SessionMsgEntity.class, msg);
        updateSession(msg.sessionId, msg);
        if (!haveRead) {
            addUnReadCount(msg.sessionId, false, msg.sessionType == 2);
        }
        return Observable.just(saved);
    }

    /** All messages of the session, oldest first. */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId) {
        return mDbHelper.select(SessionMsgEntity.class, SessionMsgEntity_Table.time, true, SessionMsgEntity_Table.sessionId.eq(sessionId));
    }

    /** Messages of the session in the given send status, oldest first. */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, int state) {
        return mDbHelper.select(SessionMsgEntity.class, SessionMsgEntity_Table.time, true,
                SessionMsgEntity_Table.sessionId.eq(sessionId), SessionMsgEntity_Table.sendStatus.eq(state));
    }

    /**
     * A page of the session's messages: count of them from the start-th latest, returned oldest
     * first.
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, int start, int count) {
        List<SessionMsgEntity> page = mDbHelper.selectNormal(SessionMsgEntity.class, count, start, SessionMsgEntity_Table.time, false,
                SessionMsgEntity_Table.sessionId.eq(sessionId));
        return Observable.just(oldestFirst(page));
    }

    /** The messages between two times (either may be empty), oldest first. */
    @Override
    public Observable<List<SessionMsgEntity>> getUserMessage(String sessionId, String minTime, String maxTime) {
        return Observable.just(filter(messagesOf(sessionId), minTime, maxTime, null, false));
    }

    /**
     * Up to length messages sent before date (all latest ones when date is empty), oldest first.
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, String date, int length) {
        List<SessionMsgEntity> before = new ArrayList<>();
        for (SessionMsgEntity msg : messagesOf(sessionId)) {
            if (TextUtils.isEmpty(date) || (msg.time != null && msg.time.compareTo(date) < 0)) {
                before.add(msg);
            }
        }
        return Observable.just(latest(before, length));
    }

    /** Messages between two times that were not sent, oldest first. */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessage(String sessionId, String minTime, String maxTime) {
        return Observable.just(filter(messagesOf(sessionId), minTime, maxTime, false, false));
    }

    /** The latest length messages that were sent, oldest first. */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupSuccessMessage(String sessionId, int length) {
        return Observable.just(latest(filter(messagesOf(sessionId), null, null, true, false), length));
    }

    /**
     * Messages after the time that were sent, newest first: what an open chat missed while the
     * socket was away (ChatViewData.getMessageAfterDateFromLocalSuccess puts them on top).
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessageAfterDate(String sessionId, String time) {
        List<SessionMsgEntity> messages = filter(messagesOf(sessionId), time, null, true, true);
        Collections.reverse(messages);
        return Observable.just(messages);
    }

    /** The session's messages, oldest first. */
    private List<SessionMsgEntity> messagesOf(String sessionId) {
        List<SessionMsgEntity> messages = mDbHelper.selectNormal(SessionMsgEntity.class, SessionMsgEntity_Table.time, true,
                SessionMsgEntity_Table.sessionId.eq(sessionId));
        return messages != null ? messages : new ArrayList<SessionMsgEntity>();
    }

    /**
     * The messages whose time lies between minTime and maxTime (an empty bound is open; the lower
     * one excluded when afterOnly), and, when sent is given, that were sent or not.
     */
    static List<SessionMsgEntity> filter(List<SessionMsgEntity> messages, String minTime, String maxTime, Boolean sent, boolean afterOnly) {
        List<SessionMsgEntity> result = new ArrayList<>();
        for (SessionMsgEntity msg : messages) {
            String time = msg.time != null ? msg.time : "";
            if (!TextUtils.isEmpty(minTime) && (afterOnly ? time.compareTo(minTime) <= 0 : time.compareTo(minTime) < 0)) {
                continue;
            }
            if (!TextUtils.isEmpty(maxTime) && time.compareTo(maxTime) > 0) {
                continue;
            }
            if (sent != null && sent != (msg.sendStatus == SessionMsgEntity.SendStatus.SUCCESS)) {
                continue;
            }
            result.add(msg);
        }
        return result;
    }

    private static List<SessionMsgEntity> oldestFirst(List<SessionMsgEntity> latestFirst) {
        List<SessionMsgEntity> list = latestFirst != null ? new ArrayList<>(latestFirst) : new ArrayList<SessionMsgEntity>();
        Collections.reverse(list);
        return list;
    }

    /** The last length of the messages (all for 0 or less), keeping their order. */
    private static List<SessionMsgEntity> latest(List<SessionMsgEntity> oldestFirst, int length) {
        if (length <= 0 || oldestFirst.size() <= length) {
            return oldestFirst;
        }
        return new ArrayList<>(oldestFirst.subList(oldestFirst.size() - length, oldestFirst.size()));
    }

    /**
     * Messages left "sending" (e.g. by a killed app) become failed; emits them.
     */
    @Override
    public Observable<List<SessionMsgEntity>> updateSendingMessageFailed() {
        List<SessionMsgEntity> sending = mDbHelper.selectNormal(SessionMsgEntity.class, SessionMsgEntity_Table.time, true,
                SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.SENDING));
        if (sending != null) {
            for (SessionMsgEntity msg : sending) {
                msg.sendStatus = SessionMsgEntity.SendStatus.FAIL;
            }
            mDbHelper.save(SessionMsgEntity.class, sending);
        }
        return Observable.just(sending != null ? sending : new ArrayList<SessionMsgEntity>());
    }

    @Override
    public void resetAllSendingMessageStatus() {
        mDbHelper.update(SessionMsgEntity.class, new SQLOperator[]{SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.FAIL)},
                SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.SENDING));
    }

    @Override
    public Observable<Boolean> deleteMsg(SessionMsgEntity msg) {
        return Observable.just(mDbHelper.delete(SessionMsgEntity.class, SessionMsgEntity_Table.autoId.eq(msg.autoId)));
    }

    @Override
    public Observable<Boolean> setMsgAsWithDraw(String msgId, NewWithdrawUserMessageEntity msg) {
        return Observable.just(withdraw(msgId, null));
    }

    @Override
    public Observable<Boolean> setGroupMsgAsWithDraw(String msgId, NewWithDrawGroupMessageEntity msg) {
        return Observable.just(withdraw(msgId, msg != null && msg.isAdmin ? msg.from : null));
    }

    @Override
    public void updateWithdrawStatus(String caller, String msgId, String adminId) {
        withdraw(msgId, adminId);
    }

    /**
     * Marks the message withdrawn (by an administrator when adminId is set).
     */
    private boolean withdraw(String msgId, String adminId) {
        List<SQLOperator> setters = new ArrayList<>();
        setters.add(SessionMsgEntity_Table.iswd.eq(true));
        if (adminId != null) {
            setters.add(SessionMsgEntity_Table.wdAdminid.eq(adminId));
        }
        return mDbHelper.update(SessionMsgEntity.class, setters.toArray(new SQLOperator[0]), SessionMsgEntity_Table.id.eq(msgId));
    }

    /** A voice message once played is stored as read (status 1). */
    @Override
    public Observable<Boolean> setVoiceAsRead(String msgId) {
        return Observable.just(mDbHelper.update(SessionMsgEntity.class, new SQLOperator[]{SessionMsgEntity_Table.status.eq(1)},
                SessionMsgEntity_Table.id.eq(msgId)));
    }
}
