/*
 * Declares a push client contract: start and stop, connect through one of several vendor channels
 * or disconnect, clear notifications, and read the device alias. It also declares two event-bus
 * subscribers that react to connection and alias results.
 */
package com.lorbedor.presentation.util.push;

import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;

import org.greenrobot.eventbus.Subscribe;

public interface IPushManager {
    void init();

    void destroy();

    void connect();

    void connectMiPush(boolean isNotify);

    void connectHWPush();

    void disconnect();

    /**
     * 清除通知
     */
    void clearNotifications();

    /**
     * 获取推送标识
     */
    String getAlias();

    boolean isAliasSet();

    @Subscribe
    void onEventPushConnectionChanged(EventPushConnectionChanged event);

    @Subscribe
    void onEventSetAliasChanged(EventSetAliasChanged event);

    /**
     * 注册需要实现中国国内版默认逻辑
     */
    void registerChinaDefault();

    void connectFCMPush();

    void connectUmengPush();

    void connectVivoPush();
}
