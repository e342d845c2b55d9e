/*
 * Every lookup goes through LorbedorApp.getContext(), so the results use that context's
 * configuration and locale, not a screen context wrapped by LanguageUtil.setLocal. None of these
 * methods can be called before that context exists.
 */
package com.lorbedor.app.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lorbedor.app.common.LorbedorApp;

/**
 * Resource lookups for code that has no Context at hand; they read the application's resources.
 */
public class ResUtil {

    public static Resources getResources() {
        return LorbedorApp.getContext().getResources();
    }

    public static String getStringRes(int resId) {
        return LorbedorApp.getContext().getString(resId);
    }

    /**
     * The arguments fill the string's format placeholders; "%1$d items" with 3 gives "3 items".
     */
    public static String getStringRes(int resId, Object... formatArgs) {
        return LorbedorApp.getContext().getString(resId, formatArgs);
    }

    public static int getColorRes(int colorId) {
        return ContextCompat.getColor(LorbedorApp.getContext(), colorId);
    }

    public static Drawable getDrawableRes(int drawableId) {
        return ContextCompat.getDrawable(LorbedorApp.getContext(), drawableId);
    }

    public static int getDimensionPixelOffset(int dimenId) {
        return getResources().getDimensionPixelOffset(dimenId);
    }
}
