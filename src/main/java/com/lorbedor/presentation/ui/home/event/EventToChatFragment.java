package com.lorbedor.presentation.ui.home.event;

/**
 * 主页消息/通知点击 跳转
 */
public class EventToChatFragment {
}
