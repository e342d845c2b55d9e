/*
 * Converts between dp, sp and pixels and reads screen and system bar sizes. The methods without a
 * Context use the system-wide display metrics; dip2px and the bar heights use the given context's
 * resources.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Unit conversions and screen sizes. The context-free forms use the system display metrics.
 */
public class DisplayUtil {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2Px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive input: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28. For -10dp the result is -27, since the cast
        // truncates toward zero.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2Dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int sp2Px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidthPixel() {
        return metrics().widthPixels;
    }

    public static int getScreenHeightPixel() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimenByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimenByName(context, "navigation_bar_height");
    }

    private static int dimenByName(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, so the height is then
        // reported as 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
