/*
 * CheckBox whose compound drawables are all resized to one configured width and height. The
 * constructor reads drawable_width and drawable_height (default dp2Px of 24) and any
 * drawable_left/top/right/bottom resources. Every call to setCompoundDrawables passes the
 * drawables through DrawableBoundsUtil.resizeCompoundDrawables before the superclass stores them.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.lorbedor.R;

public class DrawableBoundsCheckBox extends AppCompatCheckBox {

    private int mDrawableWidth, mDrawableHeight;

    public DrawableBoundsCheckBox(Context context) {
        this(context, null);
    }

    public DrawableBoundsCheckBox(Context context, AttributeSet attrs) {
        // Uses the platform checkbox style as the default style attribute, so the two-argument
        // constructor styles like a normal CheckBox.
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public DrawableBoundsCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableBoundsCheckBox);
        mDrawableWidth = typedArray.getDimensionPixelSize(R.styleable.DrawableBoundsCheckBox_drawable_width, com.dalteza.utils.DisplayUtil.dp2Px(context, 24));
        mDrawableHeight = typedArray.getDimensionPixelSize(R.styleable.DrawableBoundsCheckBox_drawable_height, com.dalteza.utils.DisplayUtil.dp2Px(context, 24));

        int drawableLeftId = typedArray.getResourceId(R.styleable.DrawableBoundsCheckBox_drawable_left, 0);
        int drawableRightId = typedArray.getResourceId(R.styleable.DrawableBoundsCheckBox_drawable_right, 0);
        int drawableTopId = typedArray.getResourceId(R.styleable.DrawableBoundsCheckBox_drawable_top, 0);
        int drawableBottomId = typedArray.getResourceId(R.styleable.DrawableBoundsCheckBox_drawable_bottom, 0);

        typedArray.recycle();

        // An attribute drawable replaces that side's existing compound drawable; with no
        // attribute, the existing one is kept. getCompoundDrawables is ordered left, top, right,
        // bottom, hence indices 0, 2, 1, 3 here.
        Drawable drawableLeft = drawableLeftId != 0 ? ContextCompat.getDrawable(context, drawableLeftId) : getCompoundDrawables()[0];
        Drawable drawableRight = drawableRightId != 0 ? ContextCompat.getDrawable(context, drawableRightId) : getCompoundDrawables()[2];
        Drawable drawableTop = drawableTopId != 0 ? ContextCompat.getDrawable(context, drawableTopId) : getCompoundDrawables()[1];
        Drawable drawableBottom = drawableBottomId != 0 ? ContextCompat.getDrawable(context, drawableBottomId) : getCompoundDrawables()[3];

        // Calling the overridden setter after the sizes are read resizes all four drawables with
        // the attribute values.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        DrawableBoundsUtil.resizeCompoundDrawables(left, top, right, bottom, mDrawableWidth, mDrawableHeight);
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public int getDrawableWidth() {
        return mDrawableWidth;
    }

    /**
     * Only stores the width and invalidates; drawables already set keep their bounds until
     * setCompoundDrawables is called again.
     */
    public void setDrawableWidth(int drawableWidth) {
        mDrawableWidth = drawableWidth;
        invalidate();
    }

    public int getDrawableHeight() {
        return mDrawableHeight;
    }

    /**
     * As with setDrawableWidth, the new height applies at the next setCompoundDrawables call.
     */
    public void setDrawableHeight(int drawableHeight) {
        mDrawableHeight = drawableHeight;
        invalidate();
    }
}
