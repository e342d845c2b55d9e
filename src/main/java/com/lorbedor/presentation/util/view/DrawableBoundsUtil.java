package com.lorbedor.presentation.util.view;

import android.graphics.drawable.Drawable;

/**
 * Gives every compound drawable of a text view the same size; with no size set (0) a drawable
 * keeps its intrinsic size.
 */
public class DrawableBoundsUtil {

    public static void resizeCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom, int width, int height) {
        for (Drawable drawable : new Drawable[]{left, top, right, bottom}) {
            if (drawable == null) {
                continue;
            }
            if (width > 0 && height > 0) {
                drawable.setBounds(0, 0, width, height);
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
    }
}
