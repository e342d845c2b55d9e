package com.lorbedor.presentation.ui.home.event;

/**
 * 通知个人展示更新页面
 */

public class EventUserInfoLoaded {
}
