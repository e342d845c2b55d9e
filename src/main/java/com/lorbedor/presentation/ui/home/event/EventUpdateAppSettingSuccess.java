package com.lorbedor.presentation.ui.home.event;

/**
 * 更新应用设置成功，通知应用库页签更改状态
 */

public class EventUpdateAppSettingSuccess {
}
