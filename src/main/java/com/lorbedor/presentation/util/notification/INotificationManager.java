/*
 * Contract for a notification component. It has an init/destroy lifecycle, shows a notification
 * built from a PushEntity, and clears notifications by session id alone or by type and session id.
 * It also declares four EventBus handler methods, marked with @Subscribe, for the unread-clearing
 * and notification-clearing events.
 */
package com.lorbedor.presentation.util.notification;

import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.util.push.PushEntity;

import org.greenrobot.eventbus.Subscribe;

public interface INotificationManager {
    void init();

    void destroy();

    void showNotification(PushEntity pushEntity);

    void clearNotification(int sessionId);

    /**
     * Clears by session id and also by type, so two types can share a session id and still be told
     * apart.
     */
    void clearNotification(int type, int sessionId);

    @Subscribe
    void onEventClearUnRead(EventClearUnRead eventClearUnRead) ;
    @Subscribe
    void onEventClearAllUnRead(EventClearAllUnRead eventClearAllUnRead);
    @Subscribe
    void onEventNotificationClear(EventNotificationClear eventNotificationClear);
    @Subscribe
    void onEventSendClearUnRead(EventSendClearUnRead eventSendClearUnRead);
}
