package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseJobIntentService;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushExecuteIntentService extends BaseJobIntentService {

    int mCommand;
    PushEntity mPushEntity;

    /**
     * Job id 1009 is passed to the job scheduler for this service; other services here use 1001
     * and 1002, and each service keeps its own id.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, PushExecuteIntentService.class, 1009, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Copies the extras into the fields; onHandleWork reads the same extras again, so these
        // values get overwritten there.
        Bundler.inject(this, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A missing command reads as 0, which matches neither case, so the switch does nothing but
        // post the event above.
        mCommand = intent.getIntExtra(PushExecuteIntentServiceBundler.Keys.M_COMMAND, 0);
        mPushEntity = intent.getParcelableExtra(PushExecuteIntentServiceBundler.Keys.M_PUSH_ENTITY);
        // Posted for every command, before the entity is used, even when the command is unknown.
        MDEventBus.getBus().post(new EventPushReceived());
        switch (mCommand) {
            case CommandType.PUSH_RECEIVED:
                // Session pushes (type 2) are marked as push-originated before the notification is
                // built from them.
                if (mPushEntity.type == 2 && mPushEntity.session != null) {
                    mPushEntity.session.ispush = true;
                }
                util().notificationManager().showNotification(mPushEntity);
                // KF5 push types
                switch (mPushEntity.type) {
                    // Types 99997 and 99998 also post EventKf5NewMessage, on top of the normal
                    // notification.
                    case 99997:
                    case 99998:
                        MDEventBus.getBus().post(new EventKf5NewMessage(mPushEntity.type));
                        break;
                }
                L.i("自定义通知消息:" + mPushEntity.toString());
                break;
            case CommandType.PUSH_CLICKED:
                // The notification id comes from the entity, so it should match the one used when
                // it was shown.
                util().notificationManager().clearNotification(NotificationManagerImpl.getPushRedirectType(mPushEntity.type), NotificationManagerImpl.getNotificationId(mPushEntity));
                NotificationManagerImpl.jump(getApplicationContext(), mPushEntity);
                break;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommandType {
        int PUSH_RECEIVED = 1;
        int PUSH_CLICKED = 2;
    }
}
