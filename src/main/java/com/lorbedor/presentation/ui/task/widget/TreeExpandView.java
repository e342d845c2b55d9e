package com.lorbedor.presentation.ui.task.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;

/**
 * Tree guide of a row in the expandable task list: one vertical line per level above the task,
 * on the same indent steps the list uses for the row's content and expand icon.
 */
public class TreeExpandView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mLevelSpace;
    private final int mSmallPadding;
    private int mLevel;

    public TreeExpandView(Context context) {
        this(context, null);
    }

    public TreeExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLevelSpace = getResources().getDimensionPixelOffset(R.dimen.md_item_margin_medium);
        mSmallPadding = getResources().getDimensionPixelOffset(R.dimen.md_item_padding_small);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        mPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public void setTask(Task task) {
        mLevel = task == null ? 0 : task.getLevel();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i <= mLevel; i++) {
            float x = i * mLevelSpace + mSmallPadding;
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
    }
}
