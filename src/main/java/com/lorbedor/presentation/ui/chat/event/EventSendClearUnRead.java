/*
 * Immutable pair of a success flag and the session id it concerns.
 */
package com.lorbedor.presentation.ui.chat.event;

/**
 * 回应RedDotService清空未读数完成
 */
public class EventSendClearUnRead {
     public final boolean success;
     public final String sessionId;

    public EventSendClearUnRead(boolean success, String sessionId) {
        this.success = success;
        this.sessionId = sessionId;
    }
}
