/*
 * Options are replaced as a whole by updateOptions, which the one- and two-option methods call.
 * onDraw draws them left to right: each segment starts where the previous one ended and spans its
 * weight times the content width. The measured height is 12 dp plus padding, which fits the 8 dp
 * wide dot.
 */
package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A task's time line: one bar split into coloured segments, each a fraction of the planned span.
 * A plan segment ({@link Option#thin}) is drawn thinner than an actual one, and a segment marked
 * {@link Option#showNow} ends in a dot where "now" is.
 */
public class TaskTimelineView extends View {

    public static class Option {
        public final boolean thin;
        public final int color;
        /**
         * Fraction of the content width, clamped to 0–1 when drawn; weights that add up to more
         * than 1 are cut off at the right edge.
         */
        public final float weight;
        public final boolean showNow;

        public Option(boolean thin, int color, float weight, boolean showNow) {
            this.thin = thin;
            this.color = color;
            this.weight = weight;
            this.showNow = showNow;
        }
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Option> mOptions = new ArrayList<>();

    public TaskTimelineView(Context context) {
        super(context);
    }

    public TaskTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateFirstOption(Option first) {
        updateOptions(first);
    }

    public void updateFirstAndSecond(Option first, Option second) {
        updateOptions(first, second);
    }

    public void updateOptions(Option... options) {
        mOptions.clear();
        // Only the Option references are copied into the view's own list; the Option fields are
        // final.
        mOptions.addAll(Arrays.asList(options));
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) dp(12) + getPaddingTop() + getPaddingBottom();
        // The width comes from the parent's spec, and resolveSize keeps the 12 dp height within
        // the parent's limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (Option option : mOptions) {
            float weight = Math.max(0f, Math.min(1f, option.weight));
            // Example: content width 300 and weights 0.5 then 0.7 give segments 0–150 and 150–300,
            // since the second would end at 360 and is clamped; a dot on the second would sit at
            // 300.
            float right = Math.min(left + width * weight, getPaddingLeft() + width);
            // Half the bar's thickness: a thin segment is 2 dp thick and a normal one 4 dp.
            float half = option.thin ? dp(1) : dp(2);
            mPaint.setColor(option.color);
            canvas.drawRect(left, centerY - half, right, centerY + half, mPaint);
            if (option.showNow) {
                // The dot has a 4 dp radius, is centred on the segment's right end and uses the
                // segment's colour.
                canvas.drawCircle(right, centerY, dp(4), mPaint);
            }
            left = right;
        }
    }
}
