package com.lorbedor.presentation.ui.chat.event;

/**
 * 通知ChatListFragment重新加载消息云
 */
public class EventChatListReload {
}
