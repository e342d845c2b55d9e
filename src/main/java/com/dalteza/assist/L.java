package com.dalteza.assist;

import android.util.Log;

/**
 * The app's logger over android.util.Log. Debug and info lines are written in a debug build or
 * once developer mode is switched on (system settings); warnings and errors always are.
 */
public class L {
  private static final String TAG = "Lorbedor";
  private static boolean sIsDev = false;

  public static void setIsDev(boolean isDev) {
    sIsDev = isDev;
  }

  private static boolean verbose() {
    return sIsDev || BuildConfigHelper.DEBUG;
  }

  public static void d(Object msg) {
    if (verbose()) Log.d(TAG, String.valueOf(msg));
  }

  public static void d(String tag, Object msg) {
    if (verbose()) Log.d(tag, String.valueOf(msg));
  }

  public static void i(Object msg) {
    if (verbose()) Log.i(TAG, String.valueOf(msg));
  }

  public static void i(String tag, Object msg) {
    if (verbose()) Log.i(tag, String.valueOf(msg));
  }

  public static void w(Object msg) {
    Log.w(TAG, String.valueOf(msg));
  }

  public static void w(String tag, Object msg) {
    Log.w(tag, String.valueOf(msg));
  }

  public static void e(Object msg) {
    if (msg instanceof Throwable) {
      Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
    } else {
      Log.e(TAG, String.valueOf(msg));
    }
  }

  public static void e(String msg, Throwable tr) {
    Log.e(TAG, msg, tr);
  }

  public static void e(String tag, Object msg) {
    Log.e(tag, String.valueOf(msg));
  }
}
