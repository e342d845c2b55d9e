package com.lorbedor.presentation.ui.chat.event.session;

/**
 * The messages of a session have been synchronized with the server (status 1) or not (0).
 */
public class SessionSynchronizeStatusEvent {
    public final String sessionId;
    public final int status;

    public SessionSynchronizeStatusEvent(String sessionId, int status) {
        this.sessionId = sessionId;
        this.status = status;
    }
}
