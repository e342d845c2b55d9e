/*
 * Abstract base for icon-badge implementations, whose Chinese class comment notes that stock
 * Android has no badge API and each ROM vendor supplies its own. Subclasses return a list of
 * supported launcher strings and implement executeBadge. The protected static helpers let them
 * find the app's launcher activity class, post the optional notification, and check whether a
 * broadcast intent has any receiver before sending it.
 */
package com.lorbedor.presentation.util.badger;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 应用图标右上角有个未读数量标记，叫角标（Badge）
 * Android原生系统没有提供角标功能，大部分第三方Rom厂商都会在原生系统上做修改，提升系统的功能
 * 但角标功能没有官方提供的API，所以需要第三方Rom厂商提供角标API
 * 很多第三方厂商都实现了角标功能，具体实现各有不同
 */

public abstract class Badger {
    public abstract List<String> getSupportLaunchers();

    public abstract void executeBadge(Context context, Notification notification, int badgeNum, int notificationId, int extraData);

    /**
     * 获取应用启动Activity的类名(优先取默认匹配的启动项)
     */
    protected static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // MATCH_DEFAULT_ONLY only matches activities that also declare CATEGORY_DEFAULT, so a
        // launcher activity without it gives null here and the lookup is retried with no flags.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            resolveInfo = pm.resolveActivity(intent, 0);
        }

        // Requires the package to declare a MAIN/LAUNCHER activity; otherwise resolveInfo is still
        // null at this point.
        return resolveInfo.activityInfo.name;
    }

    /**
     *
     * 设置通知栏
     */
    protected void setNotification(Notification notification, int notificationId, Context context) {
        // A null notification means only the badge is updated and nothing is posted.
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // Posting with an existing notificationId replaces that notification rather than
            // adding another.
            manager.notify(notificationId, notification);
        }
    }

    public static boolean canResolveBroadcast(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        // True only when at least one receiver matches the intent.
        return receivers != null && receivers.size() > 0;
    }
}
