package com.lorbedor.presentation.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A tap on the download progress notification: brings the app's task back to the front, where
 * the download dialog's screen is.
 */
public class PendingIntentBroadReceiver extends BroadcastReceiver {

    public static final String ACTION_CLICK = "action.pendingintentbroadreceiver.click";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_CLICK.equals(intent.getAction())) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.setPackage(null);
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launch);
        }
    }
}
