/*
 * Handles a tap on a push notification: it reads the push entity from the intent, clears the
 * matching notification, then opens the screen the entity points to.
 */
package com.lorbedor.presentation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;

public class NotificationClickReceiver extends BroadcastReceiver {

    PushEntity mPushEntity;

    @Override
    public void onReceive(Context context, Intent intent) {
        mPushEntity = intent.getParcelableExtra("pushEntity");
        // The notification is found by a redirect type derived from the entity's type and by an id
        // derived from the entity.
        LorbedorApp.getInstance().getApplicationComponent().notificationManager().clearNotification(NotificationManagerImpl.getPushRedirectType(mPushEntity.type),
                NotificationManagerImpl.getNotificationId(mPushEntity));
        NotificationManagerImpl.jump(context, mPushEntity);
    }
}
