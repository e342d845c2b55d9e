/*
 * Tells whether the user is currently looking at NewHomeActivity. It first asks AppUtil whether
 * the app's stack is in front. It then compares the top activity of the most recent running task
 * with the fully qualified class name.
 */
package com.lorbedor.presentation.util.notification;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class NotifyAppUtils {
    public static boolean isAppOnNewHomeActivity(Context context) {
        boolean isOnNewHomeActivity = false;
        // The own task's top says nothing while the app is behind another app.
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent; newer Android releases return only the
        // caller's own tasks here.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        if (taskInfo != null && !taskInfo.isEmpty()) {
            ComponentName componentName = taskInfo.get(0).topActivity;
            // The comparison uses the exact class name string, so moving or renaming the activity
            // makes this return false without any build error.
            if (componentName != null && componentName.getClassName().equals("com.lorbedor.presentation.ui.home.NewHomeActivity")) {
                isOnNewHomeActivity = true;
            }
        } else {
            // A null or empty task list counts as not being on the home activity.
            return false;
        }

        return isOnNewHomeActivity;
    }

}
