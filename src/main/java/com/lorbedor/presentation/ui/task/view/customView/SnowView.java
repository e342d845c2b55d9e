/*
 * refresView first stops any current run through recycle, picks new random flakes and starts an
 * animator whose value drives mFraction. onDraw draws only while mFraction is 0 or more, so -1
 * means nothing is shown. Calling recycle and detaching from the window both cancel the animator
 * and reset mFraction.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Short falling-flakes effect played over the task detail when a task is finished: refresView
 * starts it from the top, it runs about two seconds and clears itself; recycle stops it.
 */
public class SnowView extends View {

    private static final int FLAKE_COUNT = 40;
    private static final long DURATION = 2000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mX = new float[FLAKE_COUNT];
    private final float[] mSpeed = new float[FLAKE_COUNT];
    private final float[] mRadius = new float[FLAKE_COUNT];
    private final Random mRandom = new Random();
    private ValueAnimator mAnimator;
    private float mFraction = -1;

    public SnowView(Context context) {
        this(context, null);
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FFA700"));
    }

    public void refresView() {
        recycle();
        for (int i = 0; i < FLAKE_COUNT; i++) {
            // Each flake gets an x position as a fraction of the width, a speed from 0.5 up to
            // just under 1.5, and a radius of 3 to 8 pixels.
            mX[i] = mRandom.nextFloat();
            mSpeed[i] = 0.5f + mRandom.nextFloat();
            mRadius[i] = 3 + mRandom.nextInt(6);
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                // The final frame turns 1 into -1, so the view ends blank without being hidden.
                if (mFraction >= 1f) {
                    mFraction = -1;
                }
                invalidate();
            }
        });
        setVisibility(VISIBLE);
        mAnimator.start();
    }

    public void recycle() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mFraction = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFraction < 0) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        for (int i = 0; i < FLAKE_COUNT; i++) {
            // A flake falls in proportion to its speed and wraps back to the top once it passes
            // the bottom edge. Example: height 1000, speed 1 and fraction 0.8 give 1200 mod 1005 =
            // 195.
            float y = (mFraction * mSpeed[i] * h * 1.5f) % (h + mRadius[i]);
            canvas.drawCircle(mX[i] * w, y, mRadius[i], mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the animator from invalidating a view that is no longer attached.
        recycle();
        super.onDetachedFromWindow();
    }
}
