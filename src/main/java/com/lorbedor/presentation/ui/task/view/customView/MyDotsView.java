/*
 * Callers set the count, the current index, the selected colour and the add-stage flag. Each
 * setter stores its value and invalidates the view. onDraw then uses only those fields to lay out
 * a single centred row of dots.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * Page dots under the project board: one dot per stage, the current one in the selected colour.
 * When adding stages is allowed the last dot is drawn as a plus, for the "add stage" page.
 */
public class MyDotsView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;
    private int mColorSelected = Color.WHITE;
    private int mColorNormal = Color.parseColor("#80FFFFFF");
    private boolean mCanAddStage;
    private final int mRadius;
    private final int mGap;

    public MyDotsView(Context context) {
        this(context, null);
    }

    public MyDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = DisplayUtil.dp2Px(3);
        mGap = DisplayUtil.dp2Px(8);
        // The stroke width affects only the two lines of the plus, because circles are drawn with
        // the paint's default fill style.
        mPaint.setStrokeWidth(DisplayUtil.dp2Px(2));
    }

    public void setCount(int count) {
        mCount = count;
        // This keeps the current index inside the new range. A count of 0 sets the index to 0, and
        // nothing is drawn because onDraw returns early.
        if (mCurrent >= count) {
            mCurrent = Math.max(0, count - 1);
        }
        invalidate();
    }

    /**
     * The index is stored as given, with no range check. An index outside 0 to count-1 leaves
     * every dot in the normal colour.
     */
    public void setCurrent(int current) {
        mCurrent = current;
        invalidate();
    }

    public void setColorSelected(int color) {
        mColorSelected = color;
        invalidate();
    }

    public void setCanAddStage(boolean canAddStage) {
        mCanAddStage = canAddStage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float step = mRadius * 2 + mGap;
        // This centres the row, whose width is count times step minus one trailing gap. Example:
        // radius 6 and gap 16 give a step of 28. Three dots span 68, so in a view 200 wide the
        // first centre is 66 + 6 = 72, and the next two are 100 and 128.
        float start = (getWidth() - (mCount * step - mGap)) / 2f + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            float cx = start + i * step;
            mPaint.setColor(i == mCurrent ? mColorSelected : mColorNormal);
            if (mCanAddStage && i == mCount - 1) {
                canvas.drawLine(cx - mRadius, cy, cx + mRadius, cy, mPaint);
                canvas.drawLine(cx, cy - mRadius, cx, cy + mRadius, mPaint);
            } else {
                canvas.drawCircle(cx, cy, mRadius, mPaint);
            }
        }
    }
}
