/*
 * Draws a square outline centred in the view, its side two thirds of the shorter side, and paints
 * the rest with the mask colour. Four rectangles tile the area outside the square.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanning frame: a square in the middle, the rest dimmed.
 */
public class ViewfinderView extends View {

    private final Paint mMask = new Paint();
    private final Paint mFrame = new Paint();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMask.setColor(0x60000000);
        mFrame.setColor(Color.WHITE);
        mFrame.setStyle(Paint.Style.STROKE);
        mFrame.setStrokeWidth(3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer arithmetic: on a 1080 by 1920 view, size is 1080 * 2 / 3 = 720, left is (1080 -
        // 720) / 2 = 180 and top is (1920 - 720) / 2 = 600.
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        // The top and bottom bands span the full width, and the two side bands cover only the
        // square's rows, so no area is painted twice.
        canvas.drawRect(0, 0, getWidth(), top, mMask);
        canvas.drawRect(0, top + size, getWidth(), getHeight(), mMask);
        canvas.drawRect(0, top, left, top + size, mMask);
        canvas.drawRect(left + size, top, getWidth(), top + size, mMask);
        canvas.drawRect(left, top, left + size, top + size, mFrame);
    }
}
