/*
 * Draws a circular recording-progress ring: a full background circle, plus an arc that grows
 * clockwise from the top in proportion to elapsed time against a maximum. The view drives its own
 * timing. After setIsStart(true), each onDraw adds the wall-clock time since the previous frame
 * and calls invalidate() to schedule the next frame. When the total reaches the maximum, the end
 * listener fires and the state clears. reset() stops and clears it from outside, and setProgress
 * sets the accumulated milliseconds directly.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class VideoCircleProgressBar2 extends View {

    private int mWidth;
    private int mHeight;
    private int mMaxRecordeTime;
    private int mDefaultProgress;
    private int mCurrentProgressColor;
    private int mMaxProgress;
    private long mCurrentProgress;
    private Paint mBgPaint;
    private Paint mProgressPaint;
    private float mProgressWidth;
    private long initTime = -1;
    private boolean isStart;
    private OnProgressEndListener mOnProgressEndListener;

    public int getMaxRecordeTime() {
        return mMaxRecordeTime;
    }

    public VideoCircleProgressBar2(Context context) {
        this(context, null);
    }

    public VideoCircleProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCircleProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VideoCircleProgressBar);
        mMaxRecordeTime = ta.getInt(R.styleable.VideoCircleProgressBar_vcpb_max_time, 20);//最大录制时间秒
        mDefaultProgress = ta.getColor(R.styleable.VideoCircleProgressBar_vcpb_default_color, ResUtil.getColorRes(R.color.video_progress_bg)); //底色
        mCurrentProgressColor = ta.getColor(R.styleable.VideoCircleProgressBar_vcpb_current_color, ResUtil.getColorRes(R.color.blue_lorbedor));//进度条颜色
        ta.recycle();
        // Converts seconds to milliseconds so the maximum can be compared with the millisecond
        // deltas added in onDraw; the default of 20 seconds becomes 20000.
        mMaxProgress = mMaxRecordeTime * 1000;
        init();
    }

    private void init() {
        // Both paints share this stroke width, and onDraw insets the circle and arc by half of it
        // so the stroke stays inside the view bounds.
        mProgressWidth = DisplayUtil.dp2Px(4f);

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeWidth(mProgressWidth);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(mDefaultProgress);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(mCurrentProgressColor);
    }

    /**
     * The value is in milliseconds and is not clamped; onDraw keeps adding frame deltas to it
     * while running.
     */
    public void setProgress(int progress) {
        this.mCurrentProgress = progress;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();
        // The radius comes from the width alone, so the circle only fits the oval arc when the
        // view is square.
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2 - mProgressWidth / 2, mBgPaint);
        RectF oval = new RectF(0 + mProgressWidth / 2, 0 + mProgressWidth / 2, mWidth - mProgressWidth / 2, mHeight - mProgressWidth / 2);
        // On the first frame after a start, this records the time base, draws nothing visible and
        // invalidates again, so the next frame can measure a real delta. When not started, no
        // further frames are requested.
        if (initTime == -1) {
            if (isStart) initTime = System.currentTimeMillis();
            mProgressPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(oval, -90, 360, false, mProgressPaint);
            if (isStart) invalidate();
            return;
        }
        long currenttime = System.currentTimeMillis();
        // Each frame adds the time since the last one. With a maximum of 20000 ms, a total of 5000
        // ms gives a sweep of 5000 / 20000 × 360 = 90 degrees.
        mCurrentProgress += currenttime - initTime;
        if (mCurrentProgress > 0 && mCurrentProgress < mMaxProgress) {
            mProgressPaint.setColor(mCurrentProgressColor);
            canvas.drawArc(oval, -90, (float) mCurrentProgress / (float) mMaxProgress * 360, false, mProgressPaint);
            if (isStart) {
                // Moving the time base to now each frame keeps the same interval from being
                // counted twice.
                initTime = System.currentTimeMillis();
                invalidate();
            }
        } else if (mCurrentProgress == 0) {
            mProgressPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(oval, -90, 360, false, mProgressPaint);
        } else if (mCurrentProgress >= mMaxProgress) {
            if (mOnProgressEndListener != null) {
                mOnProgressEndListener.onProgressEndListener();
            }
            initTime = -1;
            isStart = false;
            mCurrentProgress = 0;
        }
    }

    public void setIsStart(boolean isStart) {
        // Repeating the current value is ignored, so a second start does not reset the time base.
        // Setting false only stops new frames from being scheduled and leaves initTime and
        // progress as they are.
        if (isStart == this.isStart) return;
        this.isStart = isStart;
        if (isStart) {
            // Clearing initTime makes the first frame after a start take a fresh time base instead
            // of adding the time spent stopped.
            initTime = -1;
            invalidate();
        }
    }

    public void reset() {
        initTime = -1;
        isStart = false;
        mCurrentProgress = 0;
        invalidate();
    }

    /**
     * Invoked from onDraw, on the thread that draws the view, once accumulated progress reaches
     * the maximum.
     */
    public interface OnProgressEndListener {
        void onProgressEndListener();
    }

    public void setOnProgressEndListener(OnProgressEndListener onProgressEndListener) {
        this.mOnProgressEndListener = onProgressEndListener;
    }
}
