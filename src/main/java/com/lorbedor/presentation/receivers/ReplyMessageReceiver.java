package com.lorbedor.presentation.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.RemoteInput;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.receivers.common.BaseBroadcastReceiver;
import com.lorbedor.presentation.util.socket.ISocketManager;

/**
 * The inline "reply" action of a chat notification: sends the typed text to the session as a
 * text message, marks the session read and removes the notification.
 */
public class ReplyMessageReceiver extends BaseBroadcastReceiver {

    public static final String KEY_REPLY = "key_reply";

    @Override
    public void onReceive(Context context, Intent intent) {
        int notificationId = intent.getIntExtra("notification_id", 0);
        Session session = intent.getParcelableExtra("session");
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        CharSequence reply = results == null ? null : results.getCharSequence(KEY_REPLY);
        if (session != null && !TextUtils.isEmpty(reply)) {
            ISocketManager socketManager = util(context).socketManager();
            socketManager.sendMessage(socketManager.generateTextMessage(session, reply.toString()), false, null);
            socketManager.clearUnread(session);
        }
        util(context).notificationManager().clearNotification(1, notificationId);
    }
}
