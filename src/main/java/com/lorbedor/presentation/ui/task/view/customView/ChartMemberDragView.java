/*
 * Draws a vertical divider down the left edge, broken by a 48dp-tall tab centred on it, and turns
 * horizontal finger drags on the view into movement deltas. The tab is stroked first: straight
 * edges plus two quarter-circle corners on the right. It is then filled white, slightly inset, and
 * finished with two short grip lines. Touch handling sends the raw-X distance moved since the
 * previous event to a single listener, then reports the end of the drag.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class ChartMemberDragView extends View
{
    public ChartMemberDragView(Context context)
    {
        this(context, null);
    }

    public ChartMemberDragView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ChartMemberDragView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int mDragBtnHeight;
    private int mDragBtnWidth;
    private Paint mPaint;

    private int mRadius;

    /**
     * Sizes are converted from dp once, here. The paint starts as a 1px grey stroke, and onDraw
     * returns it to that state when it finishes.
     */
    private void init()
    {
        mDragBtnHeight = DisplayUtil.dp2Px(48);
        mDragBtnWidth = DisplayUtil.dp2Px(16);
        mRadius = DisplayUtil.dp2Px(4);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ResUtil.getColorRes(R.color.text_gray));
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // With a measured height of 200px and a 96px tab, the tab spans y=52 to y=148, so this
        // line runs from 0 to 52 and the next from 148 to 200.
        canvas.drawLine(0, 0, 0, (getMeasuredHeight() - mDragBtnHeight) / 2, mPaint);
        canvas.drawLine(0, (getMeasuredHeight() + mDragBtnHeight) / 2, 0, getMeasuredHeight(), mPaint);
        canvas.drawLine(0, (getMeasuredHeight() - mDragBtnHeight) / 2, getWidth() - mRadius, (getMeasuredHeight() - mDragBtnHeight) / 2, mPaint);
        canvas.drawLine(0, (getMeasuredHeight() + mDragBtnHeight) / 2, getWidth() - mRadius, (getMeasuredHeight() + mDragBtnHeight) / 2, mPaint);
        canvas.drawLine(getWidth(), (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius, getWidth(),
                (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius, mPaint);

        // A start angle of 270 with a sweep of 90 traces the top-right corner from the top edge
        // round to the right edge. The second arc, from 0 to 90, traces the bottom-right corner.
        canvas.drawArc(new RectF(getWidth() - mRadius * 2, (getMeasuredHeight() - mDragBtnHeight) / 2,
                        getWidth(), (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius * 2),
                270, 90, false, mPaint);
        canvas.drawArc(new RectF(getWidth() - mRadius * 2, (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius * 2,
                        getWidth(), (getMeasuredHeight() + mDragBtnHeight) / 2),
                0, 90, false, mPaint);

        // Painting switches to a white fill so the tab's interior hides anything drawn behind the
        // view.
        mPaint.setColor(ResUtil.getColorRes(R.color.white));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, (getMeasuredHeight() - mDragBtnHeight) / 2,
                getWidth() - mRadius, (getMeasuredHeight() + mDragBtnHeight) / 2, mPaint);
        // This strip covers the right-hand column between the two corners. It stops at width-1 so
        // the stroked right edge drawn earlier stays visible.
        canvas.drawRect(getWidth() - mRadius, (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius,
                getWidth() - 1, (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius, mPaint);

        // The corner rectangles are inset by 1px on each side so the filled wedges sit inside the
        // stroked arcs.
        RectF topArcRect = new RectF(getWidth() - mRadius * 2 + 1, (getMeasuredHeight() - mDragBtnHeight) / 2 + 1,
                getWidth() - 1, (getMeasuredHeight() - mDragBtnHeight) / 2 + mRadius * 2 - 1);
        RectF bottomArcRect = new RectF(getWidth() - mRadius * 2 + 1, (getMeasuredHeight() + mDragBtnHeight) / 2 - mRadius * 2 + 1,
                getWidth() - 1, (getMeasuredHeight() + mDragBtnHeight) / 2 - 1);
        // With useCenter set to true, each arc is filled as a pie wedge, which rounds the white
        // fill to match the outline's corners.
        canvas.drawArc(topArcRect,
                270, 90, true, mPaint);
        canvas.drawArc(bottomArcRect,
                0, 90, true, mPaint);

        // The colour and style are restored here, and the stroke width is reset after the grip
        // lines, because the same Paint is reused on the next draw.
        mPaint.setColor(ResUtil.getColorRes(R.color.text_gray));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        canvas.drawLine(getMeasuredWidth() / 2 - 8, getMeasuredHeight() / 2 - 16, getMeasuredWidth() / 2 - 8, getMeasuredHeight() / 2 + 16, mPaint);
        canvas.drawLine(getMeasuredWidth() / 2 + 8, getMeasuredHeight() / 2 - 16, getMeasuredWidth() / 2 + 8, getMeasuredHeight() / 2 + 16, mPaint);
        mPaint.setStrokeWidth(1);
    }

    private float mLastX;

    private float mStartX;

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, not from the touch-down point.
                // For example, down at 100, a move to 105 and then a move to 103 report +5 and
                // then -2.
                mLastX = event.getRawX();
                if (mOnImageviewDragListener != null)
                {
                    mOnImageviewDragListener.onDraging(mLastX - mStartX);
                }
                mStartX = event.getRawX();
                break;
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                mStartX = mLastX;
                break;
            case MotionEvent.ACTION_UP:
                if (mOnImageviewDragListener != null)
                {
                    mOnImageviewDragListener.onDragEnd();
                }
                break;

            default:
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        // Actions other than down, move and up, such as cancel, are ignored, so onDragEnd is not
        // called for them.
        return true;
    }

    private OnImageviewDragListener mOnImageviewDragListener;

    public void setOnImageviewDragListener(OnImageviewDragListener onImageviewDragListener)
    {
        mOnImageviewDragListener = onImageviewDragListener;
    }

    /**
     * onDraging receives the incremental horizontal movement in screen pixels. onDragEnd is called
     * when the finger lifts.
     */
    public interface OnImageviewDragListener
    {
        void onDraging(float x);
        void onDragEnd();
    }
}
