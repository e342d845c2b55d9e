package com.lorbedor.presentation.ui.chat.event;

/**
 * 系统未读数已被清空
 */
public class EventSystemUnReadClear {
}
