/*
 * Shows short and long toasts with the application context rather than the one passed in; each
 * resource-id form resolves its string and calls the text form. Only the singleton forms keep
 * state, holding the last toast they showed in sToast.
 */
package com.dalteza.assist;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts. A singleton toast replaces the one still on screen instead of queueing
 * behind it.
 */
public class Toastor {
  private static Toast sToast;

  public static void showToast(Context context, int resId) {
    showToast(context, context.getString(resId));
  }

  public static void showToast(Context context, CharSequence text) {
    Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
  }

  public static void showLongToast(Context context, int resId) {
    showLongToast(context, context.getString(resId));
  }

  public static void showLongToast(Context context, CharSequence text) {
    Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
  }

  public static void showSingletonToast(Context context, int resId) {
    showSingletonToast(context, context.getString(resId));
  }

  public static void showSingletonToast(Context context, CharSequence text) {
    // Cancelling the earlier toast hides it at once, so quick repeated calls show only the newest
    // text.
    if (sToast != null) {
      sToast.cancel();
    }
    sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
    sToast.show();
  }
}
