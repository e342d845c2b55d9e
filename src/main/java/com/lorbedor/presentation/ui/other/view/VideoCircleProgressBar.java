/*
 * Draws a circular record-progress ring: a full background circle, with a colored arc that grows
 * clockwise from the top as setProgress is called. Colors and the maximum record time come from
 * XML attributes, and the maximum progress is derived from that time. When progress reaches
 * exactly the maximum, the next draw calls the registered OnProgressEndListener instead of drawing
 * an arc.
 */
package com.lorbedor.presentation.ui.other.view;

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

public class VideoCircleProgressBar extends View {

    private int mWidth;
    private Paint mBgPaint;
    private Paint mProgressPaint;
    private int mHeight;
    private float mProgressWidth;
    /**
     * Holds the background ring color, read in the constructor and used only by mBgPaint.
     */
    private int mDefaultProgress;
    private int mCurrentProgressColor;
    private int mMaxProgress;
    private int mCurrentProgress;
    private int mMaxRecordeTime;
    private OnProgressEndListener mOnProgressEndListener;

    public VideoCircleProgressBar(Context context) {
        this(context, null);
    }

    public int getMaxRecordeTime() {
        return mMaxRecordeTime;
    }

    public VideoCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoCircleProgressBar);
        // Missing styled attributes fall back to 20 and to resource colors.
        mMaxRecordeTime = typedArray.getInt(R.styleable.VideoCircleProgressBar_vcpb_max_time, 20);
        mDefaultProgress = typedArray.getColor(R.styleable.VideoCircleProgressBar_vcpb_default_color, ResUtil.getColorRes(R.color.video_progress_bg));
        mCurrentProgressColor = typedArray.getColor(R.styleable.VideoCircleProgressBar_vcpb_current_color, ResUtil.getColorRes(R.color.blue_lorbedor));
        typedArray.recycle();
        // Integer math: with the default 20, mMaxProgress is 20 * 1000 / 100 = 200 progress steps.
        mMaxProgress = mMaxRecordeTime * 1000 / 100;
        init();
    }

    private void init() {
        mProgressWidth = DisplayUtil.dp2Px(4.0F);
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
     * There is no clamping here; onDraw decides what a value outside 1 to max minus 1 shows.
     */
    public void setProgress(int currentProgress) {
        mCurrentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();
        // The radius is inset by half the stroke so the ring stays inside the view; the arc rect
        // below is inset the same way.
        canvas.drawCircle(mWidth / 2, mHeight / 2, (mWidth / 2) - (mProgressWidth / 2), mBgPaint);
        RectF rectF = new RectF(mProgressWidth / 2, mProgressWidth / 2, mWidth  - (mProgressWidth / 2), mHeight -(mProgressWidth / 2));
        // Example with a max of 200: progress 50 sweeps 50 / 200 * 360 = 90 degrees, starting at
        // -90, which is the top.
        if (mCurrentProgress > 0 && mCurrentProgress < mMaxProgress) {
            // The color is reset because the zero branch below leaves the paint transparent.
            mProgressPaint.setColor(mCurrentProgressColor);
            canvas.drawArc(rectF, -90, (mCurrentProgress / (float) mMaxProgress) * 360, false, mProgressPaint);
        } else if (mCurrentProgress == 0) {
            mProgressPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(rectF, -90, 360, false, mProgressPaint);
        } else if (mCurrentProgress == mMaxProgress && mOnProgressEndListener != null) {
            mOnProgressEndListener.onProgressEndListener();
        }
    }

    public interface OnProgressEndListener {
        void onProgressEndListener();
    }

    public void setOnProgressEndListener(OnProgressEndListener onProgressEndListener) {
        mOnProgressEndListener = onProgressEndListener;
    }
}
