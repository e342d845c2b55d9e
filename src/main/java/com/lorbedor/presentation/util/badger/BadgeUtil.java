package com.lorbedor.presentation.util.badger;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the app's launcher icon: carried by the message notification itself
 * (Notification.number) and broadcast to launchers that take the badge intent.
 */
public class BadgeUtil {

    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * Puts {@code messageCount} on the shown notification (re-posted under the same id) and the
     * launcher badge to {@code totalCount} (messages plus pending approvals).
     */
    public static void sendBadgeNotification(Notification notification, int notificationId, Context context,
                                             int messageCount, int totalCount) {
        notification.number = Math.max(messageCount, 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
        broadcastCount(context, totalCount);
    }

    public static void resetBadgeCount(Context context) {
        broadcastCount(context, 0);
    }

    private static void broadcastCount(Context context, int count) {
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null && launch.getComponent() != null) {
            intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        }
        context.sendBroadcast(intent);
    }
}
