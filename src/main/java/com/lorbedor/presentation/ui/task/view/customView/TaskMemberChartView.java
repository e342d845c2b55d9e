/*
 * setTask stores the task, the time type, the clamped split and the extra width, then requests a
 * new layout and a redraw. onMeasure makes the view tall enough for the bar or a line of text.
 * onDraw paints in layers: the pale full bar, the solid part up to the split, the overdue segment,
 * then the icon and the name. Touches are claimed on ACTION_DOWN so that the matching ACTION_UP
 * arrives, and the x position of that tap decides which listener method runs.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.data.model.net.task.GanttTasks;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * One task bar of a Gantt row. The bar fills the view's width in the colour of the task's time
 * type (see GanttTasks.getTimeType: 4 and 5 are overdue, 6 to 9 are completed). The part up to
 * the split offset is drawn darker (the time already passed, or up to the deadline), and an
 * optional extra segment after the split marks the overdue stretch. The task name follows the
 * bar when it is shown. With the expand icon on, a tap on the bar's left end toggles the
 * sub-tasks; any other tap opens the task.
 */
public class TaskMemberChartView extends View {

    public interface OnTimeBarClickListener {
        void jumpToTaskDetail();

        void expendOrOpen();
    }

    private final boolean mShowExpendIcon;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mBarHeight;
    private final int mIconSize;
    private GanttTasks mTask;
    private int mTimeType;
    private int mSplit;
    private boolean mShowText;
    private int mExtraWidth;
    private OnTimeBarClickListener mListener;

    public TaskMemberChartView(Context context, boolean showExpendIcon) {
        super(context);
        mShowExpendIcon = showExpendIcon;
        mBarHeight = DisplayUtil.dp2Px(16);
        mIconSize = DisplayUtil.dp2Px(16);
        mTextPaint.setTextSize(DisplayUtil.dp2Px(12));
        mTextPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnTimeBarClickListener(OnTimeBarClickListener listener) {
        mListener = listener;
    }

    public void setTask(GanttTasks task, int areaWidth, int showMode, int timeType, int barWidth, int split, boolean showText) {
        setTask(task, areaWidth, showMode, timeType, barWidth, split, showText, 0);
    }

    public void setTask(GanttTasks task, int areaWidth, int showMode, int timeType, int barWidth, int split, boolean showText, int extraWidth) {
        mTask = task;
        mTimeType = timeType;
        // Negative offsets become 0, so a split before the start of the bar draws no solid part.
        mSplit = Math.max(0, split);
        mShowText = showText;
        mExtraWidth = Math.max(0, extraWidth);
        requestLayout();
        invalidate();
    }

    private int barColor() {
        switch (mTimeType) {
            case 4:
            case 5:
                return Color.parseColor("#F44336");
            case 6:
            case 7:
            case 8:
            case 9:
                return Color.parseColor("#4CAF50");
            default:
                return Color.parseColor("#2196F3");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The taller of the bar and 1.6 times the text size decides the height. Example: a text
        // size of 36px and a bar of 48px give max(48, 57) = 57px.
        int height = Math.max(mBarHeight, (int) (mTextPaint.getTextSize() * 1.6f));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTask == null) {
            return;
        }
        int width = getWidth();
        float top = (getHeight() - mBarHeight) / 2f;
        int color = barColor();
        mPaint.setColor(color);
        // The full bar is drawn first at partial opacity. Alpha is then set back to 255 so the
        // solid split part can be painted over it in the same colour.
        mPaint.setAlpha(110);
        mRect.set(0, top, width, top + mBarHeight);
        canvas.drawRoundRect(mRect, mBarHeight / 2f, mBarHeight / 2f, mPaint);
        mPaint.setAlpha(255);
        if (mSplit > 0) {
            // The split is capped at the view width, so a split past the end fills the bar without
            // overflowing it.
            mRect.set(0, top, Math.min(mSplit, width), top + mBarHeight);
            canvas.drawRoundRect(mRect, mBarHeight / 2f, mBarHeight / 2f, mPaint);
        }
        if (mExtraWidth > 0) {
            mPaint.setColor(Color.parseColor("#F44336"));
            // The overdue segment starts where the split ends and is cut off at the right edge.
            // Example: width 200, split 150 and extra 80 give a rectangle from 150 to 200.
            mRect.set(Math.min(mSplit, width), top, Math.min(mSplit + mExtraWidth, width), top + mBarHeight);
            canvas.drawRect(mRect, mPaint);
        }
        float textLeft = 0;
        if (mShowExpendIcon) {
            float cy = getHeight() / 2f;
            // The icon is a minus centred in the first mIconSize pixels. A vertical stroke is
            // added while the task is collapsed, which turns the minus into a plus.
            float half = mIconSize / 4f;
            canvas.drawLine(mIconSize / 2f - half, cy, mIconSize / 2f + half, cy, mTextPaint);
            if (!mTask.isExpend) {
                canvas.drawLine(mIconSize / 2f, cy - half, mIconSize / 2f, cy + half, mTextPaint);
            }
            textLeft = mIconSize;
        }
        if (mShowText && !TextUtils.isEmpty(mTask.taskName)) {
            // This baseline centres the text vertically. Ascent is negative, so subtracting the
            // mean of descent and ascent moves the baseline below the middle.
            float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(mTask.taskName, textLeft + DisplayUtil.dp2Px(4), baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Without a listener, the up event falls through to the base class.
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            // This is the same left strip where the icon is drawn. Without the icon, every tap
            // opens the task.
            if (mShowExpendIcon && event.getX() <= mIconSize) {
                mListener.expendOrOpen();
            } else {
                mListener.jumpToTaskDetail();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
