package com.lorbedor.presentation.ui.chat.event;

/**
 * 通知ChatListFragment局部刷新消息
 */
public class EventChatListUpdated {
}
