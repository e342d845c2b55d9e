// Stand-in for the Xiaomi MiPush SDK (vendor service, not rebuilt): the receiver base class. The
// vendor's service broadcasts each message to the app's receiver with the message (KEY_MESSAGE) and
// its kind (KEY_MESSAGE_TYPE: 1 pass-through, 2 notification arrived, 3 notification clicked,
// 4 command result); onReceive hands it to the matching callback, as the SDK does.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_MESSAGE_TYPE = "message_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(KEY_MESSAGE);
        switch (intent.getIntExtra(KEY_MESSAGE_TYPE, 0)) {
            case 1:
                onReceivePassThroughMessage(context, (MiPushMessage) message);
                break;
            case 2:
                onNotificationMessageArrived(context, (MiPushMessage) message);
                break;
            case 3:
                onNotificationMessageClicked(context, (MiPushMessage) message);
                break;
            case 4:
                onCommandResult(context, (MiPushCommandMessage) message);
                break;
            default:
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
