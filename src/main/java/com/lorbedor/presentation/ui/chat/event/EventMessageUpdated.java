package com.lorbedor.presentation.ui.chat.event;

/**
 * 更新信息
 */
public class EventMessageUpdated {
}
