/*
 * TextView that draws a circle with an outline behind its text. draw paints the stroke ring, then
 * the solid fill inside it, then lets the superclass draw the text on top. Colours come from the
 * stroke_color and solid_color attributes (defaults opaque white and fully transparent) or from
 * the setters; the stroke width defaults to 1 dp.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorbedor.R;

public class CircleTextView extends AppCompatTextView {
    int strokeColor = 0xffffffff;
    int solidColor = 0x00000000;
    private float strokeWidth = 0;
    Paint mPaint = new Paint();
    /**
     * Zero means not yet set; the first draw computes and caches it.
     */
    private int mRadius = 0;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        strokeColor = typedArray.getColor(R.styleable.CircleTextView_stroke_color, strokeColor);
        solidColor = typedArray.getColor(R.styleable.CircleTextView_solid_color, solidColor);
        typedArray.recycle();
        mPaint.setAntiAlias(true);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        setStrokeWidth(1);
    }

    @Override
    public void draw(Canvas canvas) {
        mPaint.setColor(strokeColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        int h = getHeight() - getPaddingBottom() - getPaddingTop();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        // Computed only while mRadius is 0, so later size changes keep the cached radius unless
        // setRadius is called. Example: 100 px wide and 80 px tall content at density 2 gives
        // 100/2 − 4 = 46 px.
        mRadius = mRadius == 0 ? (int) (Math.max(h, w) / 2 - dp2px(2)) : mRadius;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, mRadius, mPaint);
        mPaint.setColor(solidColor);
        mPaint.setStyle(Paint.Style.FILL);
        // A stroke is centred on its radius, so the ring spans mRadius ± strokeWidth/2, while the
        // fill stops at mRadius − strokeWidth.
        canvas.drawCircle(cx, cy, mRadius - strokeWidth, mPaint);
        super.draw(canvas);
    }

    public void setRadius(int radius) {
        mRadius = DisplayUtil.dip2px(getContext(), radius);//传进来是dp单位,所以需要转成px
    }

    public void setStrokeWidth(int width) {
        strokeWidth = dp2px(width);
    }

    /**
     * Multiplies by display density without rounding, e.g. 2 dp at density 2.75 gives 5.5 px.
     */
    private float dp2px(int dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (dp * scale);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for unrecognised strings. This setter, like
     * the other colour setters except setSolidColor(int), does not call invalidate, so the change
     * shows on the next redraw.
     */
    public void setStrokeColor(String color) {
        strokeColor = Color.parseColor(color);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
    }

    public void setSolidColor(int color) {
        solidColor = color;
        invalidate();
    }
}
