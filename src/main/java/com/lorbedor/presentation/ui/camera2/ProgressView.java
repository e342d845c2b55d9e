/*
 * Draws a red bar from the left edge whose width is the view's width times the stored fraction,
 * and setProgress redraws after every change.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Recording progress along the top of the camera screen: the share done, from 0 to 1.
 */
public class ProgressView extends View {

    private final Paint mPaint = new Paint();
    private float mProgress;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
    }

    public void setProgress(float progress) {
        // Clamped so the bar never runs past the right edge or backwards: 1.4 becomes 1 and -0.2
        // becomes 0.
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * mProgress, getHeight(), mPaint);
    }
}
