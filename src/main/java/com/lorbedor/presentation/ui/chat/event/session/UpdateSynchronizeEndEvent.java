package com.lorbedor.presentation.ui.chat.event.session;

/**
 * Synchronizing the sessions' unread messages has ended.
 */
public class UpdateSynchronizeEndEvent {
}
