package com.lorbedor.presentation.ui.chat.event;

/**
 * 触发ChatService进行重连
 */
public class EventChatReConnect {
}
