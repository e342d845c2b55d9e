/*
 * onMeasure caps the width handed to RelativeLayout at mMaxWidth, and dispatchDraw clips the
 * children's drawing to a rounded rectangle of the view's size when a radius is set. The cap
 * starts at Integer.MAX_VALUE, so nothing is capped until setMaxWidth is called. Only the children
 * are clipped: the layout's own background is drawn before dispatchDraw.
 */
package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The chat bubble's container: never wider than its maximum width, and with rounded corners
 * (radius in dp, 0 for square) that clip what it holds.
 */
public class LimitedRelativeLayout extends RelativeLayout {

    private int mMaxWidth = Integer.MAX_VALUE;
    private float mRadius;
    private final Path mClip = new Path();

    public LimitedRelativeLayout(Context context) {
        super(context);
    }

    public LimitedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        requestLayout();
    }

    public void setRound(int radiusDp) {
        // Converts dp to pixels, for example a radius of 8 on a density of 2.5 gives 20 px.
        mRadius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The spec's mode is kept, so an EXACTLY 1080 spec with a cap of 600 becomes EXACTLY 600;
        // specs at or under the cap pass unchanged.
        if (width > mMaxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        mClip.reset();
        mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
        // Saving and restoring around the children limits the clip to them, so whatever is drawn
        // after dispatchDraw is not clipped.
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
