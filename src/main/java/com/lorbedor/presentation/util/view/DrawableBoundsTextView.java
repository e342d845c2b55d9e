/*
 * Applies the same fixed-size compound drawable scheme as DrawableBoundsRadioButton to a text
 * view. Attributes from the DrawableBoundsTextView styleable supply the width, the height and
 * optional drawables for each side. These all pass through the overridden setCompoundDrawables,
 * which resizes them with DrawableBoundsUtil before the superclass stores them. The size must be
 * known before any drawable is set, so the constructor reads it first.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lorbedor.R;
import com.dalteza.utils.DisplayUtil;

/**
 * Both sizes are pixel values shared by all four sides.
 */
public class DrawableBoundsTextView extends AppCompatTextView {
    private int mDrawableWidth;
    private int mDrawableHeight;

    public DrawableBoundsTextView(Context context) {
        this(context, null);
    }

    public DrawableBoundsTextView(Context context, AttributeSet attrs) {
        // Falls back to the platform text view style, so ordinary TextView styling still applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableBoundsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DrawableBoundsTextView);
        // An absent dimension defaults to 24dp, converted to pixels by DisplayUtil.dp2Px.
        mDrawableWidth = attributes.getDimensionPixelSize(R.styleable.DrawableBoundsTextView_drawable_width, DisplayUtil.dp2Px(context, 24.0F));
        mDrawableHeight = attributes.getDimensionPixelSize(R.styleable.DrawableBoundsTextView_drawable_height, DisplayUtil.dp2Px(context, 24.0F));
        final int leftDrawable = attributes.getResourceId(R.styleable.DrawableBoundsTextView_drawable_left, 0);
        final int topDrawable = attributes.getResourceId(R.styleable.DrawableBoundsTextView_drawable_top, 0);
        final int rightDrawable = attributes.getResourceId(R.styleable.DrawableBoundsTextView_drawable_right, 0);
        final int bottomDrawable = attributes.getResourceId(R.styleable.DrawableBoundsTextView_drawable_bottom, 0);
        // The typed array is recycled once the six values have been read, because it is not used
        // again.
        attributes.recycle();
        // Sides without a custom resource reuse whatever drawable the superclass already holds,
        // which may be null. That drawable is then resized, not dropped.
        setCompoundDrawables(leftDrawable != 0 ? ContextCompat.getDrawable(context, leftDrawable) : getCompoundDrawables()[0],
                topDrawable != 0 ? ContextCompat.getDrawable(context, topDrawable) : getCompoundDrawables()[1],
                rightDrawable != 0 ? ContextCompat.getDrawable(context, rightDrawable) : getCompoundDrawables()[2],
                bottomDrawable != 0 ? ContextCompat.getDrawable(context, bottomDrawable) : getCompoundDrawables()[3]);
    }

    /**
     * Every way of setting drawables that reaches this override gets the configured bounds before
     * the superclass sees the drawables.
     */
    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        DrawableBoundsUtil.resizeCompoundDrawables(left, top, right, bottom, mDrawableWidth, mDrawableHeight);
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public int getDrawableWidth() {
        return mDrawableWidth;
    }

    /**
     * Existing drawables keep their bounds until they are set again.
     */
    public void setDrawableWidth(int drawableWidth) {
        mDrawableWidth = drawableWidth;
        invalidate();
    }

    public int getDrawableHeight() {
        return mDrawableHeight;
    }

    /**
     * Takes effect for drawables set after this call.
     */
    public void setDrawableHeight(int drawableHeight) {
        mDrawableHeight = drawableHeight;
        invalidate();
    }
}
