/*
 * Abstracts Android resource lookups behind an interface whose methods follow the signatures of
 * android.content.res.Resources, so callers can fetch colors, dimensions, drawables, strings,
 * arrays and raw streams without holding Resources or a Context. Most lookups by id declare
 * Resources.NotFoundException for an unknown id. The overloads that take a Theme let themed values
 * resolve against it, and a null theme is allowed. getBitmap has no counterpart in Resources.
 */
package com.lorbedor.data.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;

import java.io.InputStream;

public interface IResUtil {

    @ColorInt
    int getColor(@ColorRes int id) throws Resources.NotFoundException;

    @ColorInt
    int getColor(@ColorRes int id, @Nullable Resources.Theme theme)
            throws Resources.NotFoundException;

    ColorStateList getColorStateList(@ColorRes int id) throws Resources.NotFoundException;

    ColorStateList getColorStateList(@ColorRes int id, @Nullable Resources.Theme theme)
            throws Resources.NotFoundException;

    /**
     * The three dimension getters differ in result form: a raw float, an int offset and an int
     * pixel size; the implementation decides how each one rounds.
     */
    float getDimension(@DimenRes int id) throws Resources.NotFoundException;

    int getDimensionPixelOffset(@DimenRes int id) throws Resources.NotFoundException;

    int getDimensionPixelSize(@DimenRes int id) throws Resources.NotFoundException;

    Drawable getDrawable(@DrawableRes int id) throws Resources.NotFoundException;

    Drawable getDrawable(@DrawableRes int id, @Nullable Resources.Theme theme)
            throws Resources.NotFoundException;

    /**
     * Looks up an id by name, so the compiler cannot check it the way it checks the annotated
     * resource ids.
     */
    int getIdentifier(String name, String defType);

    int getIdentifier(String name, String defType, String defPackage);

    int[] getIntArray(@ArrayRes int id) throws Resources.NotFoundException;

    InputStream openRawResource(@RawRes int id) throws Resources.NotFoundException;

    String getString(@StringRes int id) throws Resources.NotFoundException;

    String getString(int id, Object... formatArgs)
            throws Resources.NotFoundException;

    String[] getStringArray(int id) throws Resources.NotFoundException;

    /**
     * Unlike the other lookups by id, this declares no NotFoundException, so what happens on a bad
     * id depends on the implementation.
     */
    Bitmap getBitmap(int id);

}
