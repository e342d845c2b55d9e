package com.lorbedor.presentation.ui.chat.event;

/**
 * 清空全部未读数，Preference中存在系统消息未读数时触发
 */
public class EventClearAllUnRead {
}
