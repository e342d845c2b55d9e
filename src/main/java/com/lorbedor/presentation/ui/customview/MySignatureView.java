/*
 * Collects finger strokes into one Path and draws it with a black, round-capped paint over a white
 * background. onTouchEvent grows the path and marks the board non-empty on the first move. onDraw
 * repaints the whole path each time. clearCanvas resets both the path and the empty flag, so
 * isBitmapEmpty reflects only strokes drawn since the last clear.
 */
package com.lorbedor.presentation.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signature board: the finger draws black strokes on white. {@link #isBitmapEmpty()} tells
 * whether anything has been drawn; {@link #clearCanvas()} wipes it.
 */
public class MySignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Turns false only on ACTION_MOVE, so a tap with no movement leaves the board counted as
     * empty.
     */
    private boolean mEmpty = true;
    private float mLastX;
    private float mLastY;

    public MySignatureView(Context context) {
        this(context, null);
    }

    public MySignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // 3 dp in pixels, e.g. 6 px at density 2.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.WHITE);
    }

    public boolean isBitmapEmpty() {
        return mEmpty;
    }

    public void clearCanvas() {
        mPath.reset();
        mEmpty = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Without an exact height the board is three quarters of its width, but never less than
        // the suggested minimum; e.g. 800 px wide gives 600 px tall.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : Math.max(width * 3 / 4, getSuggestedMinimumHeight());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                // Keeps a scrolling parent from taking over the gesture in the middle of a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint to the new point is the
                // end, so the line curves smoothly through the sampled points instead of bending
                // at each one.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                mEmpty = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Ends the stroke at the lift point, which the last midpoint stopped short of.
                mPath.lineTo(x, y);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
