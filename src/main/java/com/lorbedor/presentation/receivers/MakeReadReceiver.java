package com.lorbedor.presentation.receivers;

import android.content.Context;
import android.content.Intent;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.receivers.common.BaseBroadcastReceiver;

/**
 * The "mark read" action of a chat notification: clears the session's unread count (locally and
 * on the server, through the socket manager) and removes the notification.
 */
public class MakeReadReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int notificationId = intent.getIntExtra("notification_id", 0);
        Session session = intent.getParcelableExtra("session");
        if (session != null) {
            util(context).socketManager().clearUnread(session);
        }
        util(context).notificationManager().clearNotification(1, notificationId);
    }
}
