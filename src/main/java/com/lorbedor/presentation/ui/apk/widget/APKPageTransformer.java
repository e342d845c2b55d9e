/*
 * Fades and vertically shrinks ViewPager pages as they move away from the centre, so only the
 * centred page is fully opaque and full height.
 */
package com.lorbedor.presentation.ui.apk.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The Viewpager Transformation
 */
public class APKPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page-width away keep the minimum scale and alpha.
        if (position < -1) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleY(MIN_SCALE);
        } else if (position == 0) {
            page.setAlpha(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            // Both values blend linearly with distance; at position 0.5, scale is 0.9 + 0.1 × 0.5
            // = 0.95 and alpha is 0.75.
            float scaleY = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            float alpha = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
            page.setScaleY(scaleY);
            page.setAlpha(alpha);
        } else {
            page.setAlpha(MIN_ALPHA);
            page.setScaleY(MIN_SCALE);
        }
    }
}
