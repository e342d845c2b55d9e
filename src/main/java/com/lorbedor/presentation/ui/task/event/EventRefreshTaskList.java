package com.lorbedor.presentation.ui.task.event;

/**
 * 刷新列表
 */

public class EventRefreshTaskList {
}
