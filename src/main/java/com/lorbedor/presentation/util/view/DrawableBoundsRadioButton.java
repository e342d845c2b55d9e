/*
 * Gives every compound drawable of a radio button one fixed pixel size, whether the drawable comes
 * from XML or from code. The constructor reads the size and up to four drawable resource ids from
 * custom attributes, then passes all four drawables through the overridden setCompoundDrawables.
 * That method resizes them with DrawableBoundsUtil before handing them to the superclass. The size
 * fields are set before that first call.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.lorbedor.R;
import com.dalteza.utils.DisplayUtil;

/**
 * The width and height are in pixels and are applied to each non-null drawable that goes through
 * setCompoundDrawables.
 */
public class DrawableBoundsRadioButton extends AppCompatRadioButton {
    private int mDrawableWidth;
    private int mDrawableHeight;

    public DrawableBoundsRadioButton(Context context) {
        this(context, null);
    }

    public DrawableBoundsRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public DrawableBoundsRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the one-argument constructor attrs is null, so every lookup below falls back to its
        // default.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DrawableBoundsRadioButton);
        // Without drawable_width or drawable_height, each dimension defaults to 24dp, converted to
        // pixels by DisplayUtil.dp2Px.
        mDrawableWidth = attributes.getDimensionPixelSize(R.styleable.DrawableBoundsRadioButton_drawable_width, DisplayUtil.dp2Px(context, 24.0F));
        mDrawableHeight = attributes.getDimensionPixelSize(R.styleable.DrawableBoundsRadioButton_drawable_height, DisplayUtil.dp2Px(context, 24.0F));
        // A resource id of 0 means the attribute was not given.
        final int leftDrawable = attributes.getResourceId(R.styleable.DrawableBoundsRadioButton_drawable_left, 0);
        final int topDrawable = attributes.getResourceId(R.styleable.DrawableBoundsRadioButton_drawable_top, 0);
        final int rightDrawable = attributes.getResourceId(R.styleable.DrawableBoundsRadioButton_drawable_right, 0);
        final int bottomDrawable = attributes.getResourceId(R.styleable.DrawableBoundsRadioButton_drawable_bottom, 0);
        attributes.recycle();
        // Where no custom drawable was given, the drawable the superclass already holds for that
        // side is passed back in, so it is resized as well and is not cleared.
        setCompoundDrawables(leftDrawable != 0 ? ContextCompat.getDrawable(context, leftDrawable) : getCompoundDrawables()[0],
                topDrawable != 0 ? ContextCompat.getDrawable(context, topDrawable) : getCompoundDrawables()[1],
                rightDrawable != 0 ? ContextCompat.getDrawable(context, rightDrawable) : getCompoundDrawables()[2],
                bottomDrawable != 0 ? ContextCompat.getDrawable(context, bottomDrawable) : getCompoundDrawables()[3]);
    }

    /**
     * Resizing comes first, so the superclass stores and lays out drawables whose bounds already
     * match the configured size.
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
     * Only stores the value and redraws; the new width applies to drawables passed to
     * setCompoundDrawables after this call.
     */
    public void setDrawableWidth(int drawableWidth) {
        mDrawableWidth = drawableWidth;
        invalidate();
    }

    public int getDrawableHeight() {
        return mDrawableHeight;
    }

    /**
     * Like setDrawableWidth, this takes effect only on the next setCompoundDrawables call.
     */
    public void setDrawableHeight(int drawableHeight) {
        mDrawableHeight = drawableHeight;
        invalidate();
    }
}
