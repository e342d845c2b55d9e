/*
 * Every builder overload ends in the nine-argument generateNotifyBuilder. It picks the channel,
 * falling back to DEFAULT_CHANNEL_ID when none is given, creates it if absent, and sets the icon,
 * text, expanded text, tap intent, defaults and time. The overloads for messages add a large icon
 * and actions on top. Channel importance is high unless both sound and vibration are off. A
 * channel that already exists is never recreated, so the name and importance of its first creation
 * stay for that id.
 */
package com.lorbedor.app.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.lorbedor.R;

/**
 * Builds the app's notifications on their channel (created on first use on Android 8 and later)
 * and opens the system's notification settings of the app.
 */
public class NotificationUtil {

    /** The channel of messages of no other kind; the system settings' message notification row opens its settings. */
    public static final String DEFAULT_CHANNEL_ID = "channelDefaultId";

    /** Creates the default channel at start, so that its settings can be opened before any message came. */
    public static void createDefaultChannel(Context context) {
        // quiet is false here, so the default channel is created with high importance under the
        // R.string.notification name.
        ensureChannel(context, DEFAULT_CHANNEL_ID, context.getString(R.string.notification), false);
    }

    public static int getNotificationIcon() {
        return R.drawable.ic_stat_notify_core_ui;
    }

    private static void ensureChannel(Context context, String channelId, String channelName, boolean quiet) {
        // Channels exist only from Android 8; below that nothing is created, and the builder's
        // defaults alone decide sound and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creates only when the id is missing; later calls with another name or loudness for
            // the same id change nothing.
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelName,
                        quiet ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    /**
     * Same as the large-icon overload with no picture.
     */
    public static NotificationCompat.Builder generateNotifyBuilder(Context context, CharSequence title, CharSequence content,
                                                                   PendingIntent pendingIntent, String channelId, String channelName,
                                                                   NotificationCompat.Action... actions) {
        return generateNotifyBuilder(context, null, title, content, pendingIntent, channelId, channelName, actions);
    }

    /**
     * A message notification: sound and vibration, the sender's picture as large icon when given,
     * and the actions (reply, mark read) under it.
     */
    public static NotificationCompat.Builder generateNotifyBuilder(Context context, Bitmap largeIcon, CharSequence title, CharSequence content,
                                                                   PendingIntent pendingIntent, String channelId, String channelName,
                                                                   NotificationCompat.Action... actions) {
        // Always asks for sound, vibration and auto-cancel, so a channel first created from here
        // gets high importance.
        NotificationCompat.Builder builder = generateNotifyBuilder(context, title, content, pendingIntent, true, true, true, channelId, channelName);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // A null actions array and null entries are skipped rather than passed to addAction.
        if (actions != null) {
            for (NotificationCompat.Action action : actions) {
                if (action != null) {
                    builder.addAction(action);
                }
            }
        }
        return builder;
    }

    public static NotificationCompat.Builder generateNotifyBuilder(Context context, CharSequence title, CharSequence content,
                                                                   PendingIntent pendingIntent, boolean sound, boolean vibrate,
                                                                   boolean autoCancel, String channelId, String channelName) {
        // Both null and "" select the default channel.
        if (TextUtils.isEmpty(channelId)) {
            channelId = DEFAULT_CHANNEL_ID;
        }
        // Quiet only when both are off; sound on with vibration off still creates a
        // high-importance channel.
        ensureChannel(context, channelId, channelName, !sound && !vibrate);
        // For example, sound and vibrate both true give DEFAULT_SOUND | DEFAULT_VIBRATE; both
        // false give 0, a silent notification.
        int defaults = (sound ? NotificationCompat.DEFAULT_SOUND : 0) | (vibrate ? NotificationCompat.DEFAULT_VIBRATE : 0);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setContentIntent(pendingIntent)
                .setDefaults(defaults)
                .setAutoCancel(autoCancel)
                .setWhen(System.currentTimeMillis());
    }

    public static void gotoNotificationSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
