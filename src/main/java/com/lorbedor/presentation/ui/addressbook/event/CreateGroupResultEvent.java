package com.lorbedor.presentation.ui.addressbook.event;

/**
 *  创建群聊以后
 */
public class CreateGroupResultEvent {
}
