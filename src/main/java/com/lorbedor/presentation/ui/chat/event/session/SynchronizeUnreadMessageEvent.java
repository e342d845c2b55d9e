package com.lorbedor.presentation.ui.chat.event.session;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * The unread messages of a session were fetched after a reconnect: status tells how it went and
 * mMsgEntity is the newest of them.
 */
public class SynchronizeUnreadMessageEvent {
    public final String sessionId;
    public final int status;
    public final SessionMsgEntity mMsgEntity;

    public SynchronizeUnreadMessageEvent(String sessionId, int status, SessionMsgEntity msgEntity) {
        this.sessionId = sessionId;
        this.status = status;
        this.mMsgEntity = msgEntity;
    }
}
