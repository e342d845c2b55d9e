/*
 * Converts dp values to pixels and finds where a child view sits inside an ancestor. It then
 * applies per-side offsets to produce the rectangle that highlight masks are drawn around.
 */
package com.lorbedor.bubble.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.bubble.HighLight;

public class ViewUtils {

    /**
     * applyDimension multiplies by the display density and the cast truncates, so 6 dp at density
     * 2.75 gives 16 px.
     */
    public static int dp2px(Context context, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Walks up from child, adding each view's hit-rect left and top (its position within its own
     * parent), until it reaches parent or the Activity decor view; a child at 10 inside a
     * container at 20 inside parent gives left 30. Width and height come from the child's measured
     * size, so the child must already be measured.
     */
    public static Rect getLocationInView(View parent, View child) {
        if (child == null || parent == null) throw new IllegalArgumentException("parent and child can not be null .");
        View decorView = null;
        Context context = child.getContext();
        if (context instanceof Activity) decorView = ((Activity) context).getWindow().getDecorView();
        Rect result = new Rect();
        Rect tmpRect = new Rect();
        View tmp = child;
        // When child is parent, the result is in the coordinates of parent's own container, so it
        // is not zero-based.
        if (child == parent) {
            child.getHitRect(result);
            return result;
        }
        while (tmp != decorView && tmp != parent) {
            tmp.getHitRect(tmpRect);
            result.left += tmpRect.left;
            result.top += tmpRect.top;
            tmp = (View) tmp.getParent();
        }
        result.right = result.left + child.getMeasuredWidth();
        result.bottom = result.top + child.getMeasuredHeight();
        return result;
    }

    /**
     * Positive offsets shrink the rectangle: left and top move right and down, while right and
     * bottom move left and up.
     */
    public static RectF getRectF(ViewGroup parent, View child, float leftOffset, float topOffset, float rightOffset, float bottomOffset) {
        RectF rect=new RectF(getLocationInView(parent, child));
        rect.left += leftOffset;
        rect.right -= rightOffset;
        rect.top += topOffset;
        rect.bottom -= bottomOffset;
        return rect;
    }

    public static RectF getRectF(HighLight.ViewPosInfo viewPosInfo) {
        return getRectF(viewPosInfo.parent, viewPosInfo.view, viewPosInfo.mOffsetLeft, viewPosInfo.mOffsetTop, viewPosInfo.mOffsetRight, viewPosInfo.mOffsetBottom);
    }
}
