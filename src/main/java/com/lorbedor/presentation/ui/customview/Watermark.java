/*
 * Draws one text string, rotated, in a grid over an activity's content. The singleton holds the
 * text, colour and size. show converts the size from sp to pixels and copies all three into a new
 * drawable. That drawable backs a full-size view added on top of the content frame, so setters
 * called afterwards do not change a layer already shown. Each call to show adds another layer.
 */
package com.lorbedor.presentation.ui.customview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The organisation's watermark over a screen: the text repeated in slanted rows across the whole
 * window, faint and not touchable. Set text, colour and size, then {@link #show(Activity)}.
 */
public class Watermark {

    /**
     * Black at alpha 0x1A, 26 of 255, so about a tenth opaque.
     */
    public static final int mDefaultColor = 0x1A000000;

    private static final Watermark sInstance = new Watermark();

    private String mText = "";
    private int mTextColor = mDefaultColor;
    private float mTextSize = 16;

    private Watermark() {
    }

    public static Watermark getInstance() {
        return sInstance;
    }

    public Watermark setText(String text) {
        // Null becomes empty, for which draw paints nothing.
        mText = text == null ? "" : text;
        return this;
    }

    public Watermark setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    /** In sp. */
    public Watermark setTextSize(float size) {
        mTextSize = size;
        return this;
    }

    public void show(Activity activity) {
        // A finishing activity gets no layer.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, activity.getResources().getDisplayMetrics());
        View layer = new View(activity);
        layer.setBackground(new WatermarkDrawable(mText, mTextColor, px));
        // Not clickable, so touches pass through to the views beneath.
        layer.setClickable(false);
        layer.setFocusable(false);
        // Added last, the layer sits above every existing child of the content frame.
        root.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class WatermarkDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String mText;

        WatermarkDrawable(String text, int color, float textSize) {
            mText = text;
            mPaint.setColor(color);
            mPaint.setTextSize(textSize);
        }

        @Override
        public void draw(Canvas canvas) {
            if (mText.isEmpty()) {
                return;
            }
            int width = getBounds().width();
            int height = getBounds().height();
            float textWidth = mPaint.measureText(mText);
            // Repeats in a row are one text width plus three text heights apart, and rows are six
            // text heights apart; at 48 px text, rows are 288 px apart.
            float stepX = textWidth + mPaint.getTextSize() * 3;
            float stepY = mPaint.getTextSize() * 6;
            canvas.save();
            // The grid is drawn on a canvas turned 30° counter-clockwise around the centre.
            canvas.rotate(-30, width / 2f, height / 2f);
            int diagonal = (int) Math.hypot(width, height);
            // Starting and ending half a diagonal beyond the bounds keeps the rotated grid
            // covering the corners. For 1080×1920 the diagonal is about 2202, so y runs from −1101
            // up to about 3021.
            for (float y = -diagonal / 2f; y < height + diagonal / 2f; y += stepY) {
                for (float x = -diagonal / 2f; x < width + diagonal / 2f; x += stepX) {
                    canvas.drawText(mText, x, y, mPaint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
