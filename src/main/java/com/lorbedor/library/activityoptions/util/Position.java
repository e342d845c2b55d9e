/*
 * Computes screen rectangles for a view. getGlobalVisibleRect uses the view's full size, while
 * getRealVisibleRect uses only the part that is actually visible. Both put the top-left corner at
 * getLocationOnScreen, so their results share screen coordinates.
 */
package com.lorbedor.library.activityoptions.util;

import android.graphics.Rect;
import android.view.View;

public class Position {
    /**
     * Width and height come from the whole view even when it is clipped or partly offscreen.
     */
    public static Rect getGlobalVisibleRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect globalVisibleRect = new Rect();
        globalVisibleRect.left = location[0];
        globalVisibleRect.top = location[1];
        globalVisibleRect.right = globalVisibleRect.left + view.getWidth();
        globalVisibleRect.bottom = globalVisibleRect.top + view.getHeight();
        return globalVisibleRect;
    }

    public static Rect getRealVisibleRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect();
        // Only the width and height of this clipped rect are used; the corner stays at the screen
        // location read above.
        boolean isVisible = view.getGlobalVisibleRect(rect);
        Rect globalVisibleRect = new Rect();
        globalVisibleRect.left = location[0];
        globalVisibleRect.top = location[1];
        if (isVisible) {
            globalVisibleRect.right = globalVisibleRect.left + rect.width();
            globalVisibleRect.bottom = globalVisibleRect.top + rect.height();
        } else {
            // When nothing is visible, the rectangle collapses to zero size at the view's screen
            // corner.
            globalVisibleRect.right = globalVisibleRect.left;
            globalVisibleRect.bottom = globalVisibleRect.top;
        }
        return globalVisibleRect;
    }
}
