/*
 * Tints the overscroll glow of a RecyclerView by reaching into its private members through
 * reflection. setEdgeGlowColor first calls the four private ensure*Glow methods and then reads the
 * four glow fields. From each glow it takes the object in its mEdgeEffect field and hands that
 * EdgeEffect to setEdgeEffectColor. On Lollipop and later that method uses the public setColor and
 * setSize; on older versions it color-filters the private edge and glow drawables. Any reflection
 * failure is only logged.
 */
package com.lorbedor.app.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteza.assist.L;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * EdgeGlow color changer
 */
@SuppressWarnings("ALL")
public class EdgeChangerUtil {
    /**
     * RecyclerView边界被拉后的颜色（阴影部分）
     */
    public static void setEdgeGlowColor(RecyclerView recyclerView, int yourColor) {
        if (recyclerView == null) {
            return;
        }
        try {
            // glow
            final String[] glows = {"ensureTopGlow", "ensureBottomGlow", "ensureLeftGlow", "ensureRightGlow"};
            for (String glow : glows) {
                // The ensure calls come first because the glow fields are read right afterwards;
                // an unset field would make the mEdgeEffect lookup throw, and the catch would
                // swallow that.
                Method method = RecyclerView.class.getDeclaredMethod(glow);
                method.setAccessible(true);
                method.invoke(recyclerView);
            }

            // edge glow
            final String[] edges = {"mTopGlow", "mBottomGlow", "mRightGlow", "mLeftGlow"};
            for (String edge : edges) {
                Field field = RecyclerView.class.getDeclaredField(edge);
                field.setAccessible(true);
                Object edgeEffect = field.get(recyclerView);
                Field fEdgeEffect = edgeEffect.getClass().getDeclaredField("mEdgeEffect");
                fEdgeEffect.setAccessible(true);
                setEdgeEffectColor((EdgeEffect) fEdgeEffect.get(edgeEffect), yourColor, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
            }
        } catch (Exception | NoClassDefFoundError ignored) {
            // A failure at any edge skips the remaining edges but is only logged, so callers never
            // see an exception.
            L.d("themeRecyclerView   Glow ignored" + ignored.getMessage());
        }
    }

    /**
     * 设置阴影颜色
     */
    public static void setEdgeEffectColor(EdgeEffect edge, int color, int w, int h) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edge.setColor(color);
                // The glow height is half the view's measured height; a 1080x1600 view gets a
                // 1080x800 glow.
                edge.setSize(w, h / 2);
            } else {
                // On versions before Lollipop, each of the two private drawables is tinted with
                // SRC_IN and has its callback cleared.
                final String[] glowes = {"mEdge", "mGlow"};
                for (String glow : glowes) {
                    Field edgeField = EdgeEffect.class.getDeclaredField(glow);
                    edgeField.setAccessible(true);

                    Drawable mEdge = (Drawable) edgeField.get(edge);
                    mEdge.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    mEdge.setCallback(null); // free up any references
                }
            }
        } catch (Exception | NoClassDefFoundError ignored) {
            L.d("setEdgeEffectColor:    Glow ignored" + ignored.getMessage());
        }
    }
}
