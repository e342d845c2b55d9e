/*
 * Serves resource lookups through the given Context: strings, arrays, colours, drawables, bitmaps,
 * dimensions, identifiers and raw streams. Each method asks the Context for its Resources at call
 * time rather than keeping a copy, so results follow whatever Resources the Context returns then.
 * The themed colour lookups use ResourcesCompat, and the one-argument drawable and bitmap lookups
 * go through AppCompat. The remaining methods call Resources directly with no checks of their own.
 */
package com.lorbedor.presentation.util.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lorbedor.data.util.IResUtil;

import java.io.InputStream;

public class ResUtilImpl implements IResUtil {
    /**
     * Held for the object's whole lifetime, so the Context passed in stays reachable as long as
     * this object is.
     */
    private final Context mContext;

    public ResUtilImpl(Context context) {
        mContext = context;
    }

    private Resources getResources() {
        return mContext.getResources();
    }

    @Override
    public String getString(int resId) throws Resources.NotFoundException {
        return getResources().getString(resId);
    }

    @Override
    public String getString(int resId, Object... formatArgs) throws Resources.NotFoundException {
        return getResources().getString(resId, formatArgs);
    }

    @Override
    public String[] getStringArray(int id) throws Resources.NotFoundException {
        return getResources().getStringArray(id);
    }

    @Override
    public int[] getIntArray(int id) throws Resources.NotFoundException {
        return getResources().getIntArray(id);
    }

    @Override
    public int getColor(int id) throws Resources.NotFoundException {
            return getResources().getColor(id);//  getColor(int id)已废弃，需要注意
    }

    @Override
    public int getColor(int id, Resources.Theme theme) throws Resources.NotFoundException {
        return ResourcesCompat.getColor(getResources(), id, theme);
    }

    @Override
    public ColorStateList getColorStateList(int id) throws Resources.NotFoundException {
        return getResources().getColorStateList(id);
    }

    @Override
    public ColorStateList getColorStateList(int id, Resources.Theme theme) throws Resources.NotFoundException {
        return ResourcesCompat.getColorStateList(getResources(), id, theme);
    }


    @Override
    public Drawable getDrawable(int id) throws Resources.NotFoundException {
        // 判断id是否为空时需要注意，id有可能是0
        if (id != 0) {
                // Ids other than 0 go to AppCompatResources, which can also inflate vector
                // drawables on older releases.
                return AppCompatResources.getDrawable(mContext,id);
        }
        return null;
    }

    @Override
    public Drawable getDrawable(int id, Resources.Theme theme) throws Resources.NotFoundException {
            // Unlike the one-argument overload, there is no check for 0 and no AppCompat path; the
            // call goes straight to the framework Resources.
            return getResources().getDrawable(id,theme);
    }

    /**
     * Rasterizes a drawable at its intrinsic size, and an id of 0 gives null. The drawable must
     * report a positive intrinsic width and height, since Bitmap.createBitmap rejects sizes of
     * zero or less; plain colour drawables do not.
     */
    @Override
    public Bitmap getBitmap(int id) {
        if (id != 0) {
            Drawable drawable = AppCompatDrawableManager.get().getDrawable(mContext, id);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Below Lollipop the drawable is wrapped and mutated, so setting bounds on it does
                // not change the state it shares with other instances of the same resource.
                drawable = DrawableCompat.wrap(drawable).mutate();
            }
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, // left
                    0, // top
                    canvas.getWidth(), // right
                    canvas.getHeight()); // bottom
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    @Override
    public float getDimension(int id) throws Resources.NotFoundException {
        return getResources().getDimension(id);
    }

    @Override
    public int getDimensionPixelOffset(int id) throws Resources.NotFoundException {
        return getResources().getDimensionPixelOffset(id);
    }

    @Override
    public int getDimensionPixelSize(int id) throws Resources.NotFoundException {
        return getResources().getDimensionPixelSize(id);
    }

    @Override
    public int getIdentifier(String name, String defType) {
        // Looks the name up in this app's own package, where the overload below takes the package
        // explicitly. Both return 0 when nothing matches.
        return getResources().getIdentifier(name, defType, mContext.getPackageName());
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        return getResources().getIdentifier(name, defType, defPackage);
    }

    @Override
    public InputStream openRawResource(int id) throws Resources.NotFoundException {
        // The caller owns the returned stream and has to close it.
        return getResources().openRawResource(id);
    }
}
