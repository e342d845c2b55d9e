package com.lorbedor.presentation.ui.home.event;

/**
 * @description 用来在进入首页前显示更新操作的对话框的事件
 */
public class ShowUpdateDialogEvent {
}
