/*
 * Asks ActivityManager about running processes. One check matches a process name against a package
 * name. The other decides whether this app is in front: by process importance from Lollipop on,
 * and by the top activity of the first running task before that. Both answer false when the
 * service or its list is unavailable.
 */
package com.dalteza.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Whether the app's process runs and whether one of its screens is in front.
 */
public class AppUtil {

  public static boolean isAppAlive(Context context, String packageName) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
    if (processes == null) {
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo info : processes) {
      // Only an exact process name counts, so a process named with a suffix such as ":remote" does
      // not match.
      if (info.processName.equals(packageName)) {
        return true;
      }
    }
    return false;
  }

  /** True when the task on top of the stack is this app's. */
  public static boolean isTopOfStack(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null) {
      return false;
    }
    // From Lollipop on, getRunningTasks no longer reports other apps' tasks, so the importance of
    // this app's process is used instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
      if (processes == null) {
        return false;
      }
      for (ActivityManager.RunningAppProcessInfo info : processes) {
        if (info.processName.equals(context.getPackageName())) {
          return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
      }
      return false;
    }
    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
    if (tasks == null || tasks.isEmpty()) {
      return false;
    }
    ComponentName top = tasks.get(0).topActivity;
    return top != null && top.getPackageName().equals(context.getPackageName());
  }
}
