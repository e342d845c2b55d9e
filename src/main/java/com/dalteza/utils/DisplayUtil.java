/*
 * Converts dp and sp to pixels and reads the screen size and the status and navigation bar
 * heights. Each method uses the display metrics of either the system or the given context. The
 * forms without a context need none, but they read the system resources, not the app's own.
 */
package com.dalteza.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Unit conversions and screen measures. The forms without a Context use the system's display.
 */
public class DisplayUtil {

  public static int dp2Px(float dp) {
    // The cast truncates: 1.5 dp at density 2.625 is 3.94 px and becomes 3.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
  }

  public static int dp2Px(Context context, float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  public static int dip2px(Context context, float dp) {
    // Adding 0.5 rounds instead of truncating: 1.5 dp at density 2.625 gives 3.94 + 0.5 = 4.44, so
    // 4, where dp2Px gives 3.
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static int sp2Px(Context context, float sp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
  }

  public static int getScreenWidthPixel() {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  public static int getScreenWidthPixel(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeightPixel() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }

  public static int getScreenHeightPixel(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return metrics.heightPixels;
  }

  private static int systemDimen(Context context, String name) {
    Resources res = context.getResources();
    // Looks up the framework's own dimension by name; when no such resource exists the id is 0 and
    // the height returned is 0.
    int id = res.getIdentifier(name, "dimen", "android");
    return id > 0 ? res.getDimensionPixelSize(id) : 0;
  }

  public static int getStatusBarHeight(Context context) {
    return systemDimen(context, "status_bar_height");
  }

  public static int getNavigationBarHeight(Context context) {
    return systemDimen(context, "navigation_bar_height");
  }
}
