/*
 * Declares the socket chat manager's operations: connection lifecycle, the current session and
 * local session lookup, subscriptions, and clearing unread counts and notifications. It also
 * covers building and sending messages. The generate methods build a SessionMsgEntity for a given
 * session, and sendMessage accepts such entities singly or as a list. The withdraw methods take an
 * existing entity together with poster details and a time.
 */
package com.lorbedor.presentation.util.socket;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

import rx.Observable;

public interface ISocketManager {
    void init();

    void connect(boolean isDefaultIp);

    boolean isConnecting();

    boolean isConnected();

    void disconnect();

    String getSocketId();

    Session getSessionFromLocal(String id);

    void setCurrentSession(String id);

    String getCurrentSessionId();

    void subscribeProject(String type, String projectId);

    void subscribeSubordinate(String projectId, String accountId, String status);

    void subscribeWorksheet(String status);

    void clearNotification(String id);

    void updateCacheUnread(String sessionId, int count, int msgType);

    void clearAllUnreadCache();

    void clearUnread(Session session);

    /**
     * Observable<Void> emits no values, so a caller learns only whether removal completed or
     * failed.
     */
    Observable<Void> removeSession(Session session);

    void pinOrUnpinToTop(int oldState, String totop, boolean currentTop);

    /**
     * The list overload takes the same broadcast flag and broadcast message id as the single
     * overload, so a whole batch is sent under one broadcast setting.
     */
    void sendMessage(List<SessionMsgEntity> msgs, boolean fromBroadCase, String broadcastMsgId);

    void sendMessage(SessionMsgEntity msg, boolean fromBroadCase, String broadcastMsgId);

    SessionMsgEntity generateWorksheetMessage(Session session, String worksheetId, String viewId, String color, String iconUrl, String rowId, String from, String name, String avatarUrl);

    SessionMsgEntity generateCardMessage(Session session, String content, String title, String cardUrl);

    SessionMsgEntity generateLinkCardMessage(Session session, String content, String linkUrl);

    SessionMsgEntity generateTextMessage(Session session, String content);

    SessionMsgEntity generateAddressMessage(Session session, Location location);

    SessionMsgEntity generatePicMessage(Session session, String originPath);

    SessionMsgEntity generatePicMessage(Session session, String originPath, boolean isOrigin);

    SessionMsgEntity generateVideoMessage(Session session, String thumbPath, int width, int height, long duration);

    SessionMsgEntity generateFileMessage(Session session, String originPath);

    /**
     * Group withdrawal names the group and the poster's name, while the user variant names the
     * recipient by toId instead.
     */
    void withdrawGroupMessage(SessionMsgEntity entity, String posterId, String posterName, String message, String groupId, int time);

    void withdrawUserMessage(SessionMsgEntity entity, String toId, String posterId, String message, int time);

    SessionMsgEntity generateAudioMessage(Session session, String path, int duration);

    SessionMsgEntity generateMessageFromMsgFileEntity(Session session, MsgFileEntity msgFileEntity);

    void sendAtGroup(String imagePath, String atMsgId, String accountId);

    SessionMsgEntity generateBearMessage(Session session, String content, String returnAccount, String newReport);

    void setVoiceAsRead(String messageId);

    void destroy();
}
