package com.lorbedor.presentation.ui.chat.event.session;

/**
 * The time up to which a session's messages were synchronized.
 */
public class SessionSynchronizeTimeEvent {
    public final String sessionId;
    public final String synchronizeTime;

    public SessionSynchronizeTimeEvent(String sessionId, String synchronizeTime) {
        this.sessionId = sessionId;
        this.synchronizeTime = synchronizeTime;
    }
}
