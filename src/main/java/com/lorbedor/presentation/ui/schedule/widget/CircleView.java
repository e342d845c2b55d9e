/*
 * Draws a filled, anti-aliased circle centred in the view, whose diameter equals the view's width.
 * The fill colour starts as red and can be replaced at any time, either from a colour resource or
 * as a raw colour int, and each change triggers a redraw.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class CircleView extends View {

    private Paint mPaint;

    /**
     * Read only once, in initView; the two setters change the paint directly and leave this field
     * at red.
     */
    private int mColor = Color.RED;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a view 101 px wide gets centre x 50 and radius 50. Height only places
        // the centre, so a view shorter than it is wide cuts off the top and bottom of the circle.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, mPaint);
    }

    public void setCircleColorRes(@ColorRes int color) {
        mPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setCircleColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

}
