package com.lorbedor.presentation.ui.chat.event;

/**
 * A voice message has been played, so it no longer shows as unheard.
 */
public class EventVoiceAsRead {
    public final String messageId;

    public EventVoiceAsRead(String messageId) {
        this.messageId = messageId;
    }
}
