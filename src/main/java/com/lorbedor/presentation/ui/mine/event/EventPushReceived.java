/*
 * Holds no fields, so delivery of this type is the whole message.
 */
package com.lorbedor.presentation.ui.mine.event;

public class EventPushReceived {
    public EventPushReceived() {
    }
}
