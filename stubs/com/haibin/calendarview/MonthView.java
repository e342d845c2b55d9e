// Stand-in for huanghaibin's MonthView (the app's fork): draws a month as 6 rows of 7 days through the subclass's onDraw* hooks, with the paints and sizes they use.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    protected final Paint mCurMonthTextPaint = paint(0xFF111111);
    protected final Paint mOtherMonthTextPaint = paint(0xFFCCCCCC);
    protected final Paint mCurMonthLunarTextPaint = paint(0xFFCCCCCC);
    protected final Paint mOtherMonthLunarTextPaint = paint(0xFFCCCCCC);
    protected final Paint mSchemePaint = paint(0xFFEEEEEE);
    protected final Paint mSchemeTextPaint = paint(0xFF111111);
    protected final Paint mSchemeLunarTextPaint = paint(0xFFCCCCCC);
    protected final Paint mSelectedPaint = paint(0x501E88E5);
    protected final Paint mSelectTextPaint = paint(0xFF111111);
    protected final Paint mSelectedLunarTextPaint = paint(0xFFCCCCCC);
    protected final Paint mCurDayTextPaint = paint(Color.RED);
    protected final Paint mCurDayLunarTextPaint = paint(Color.RED);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /** Days of the week left out (7 for Sunday); none here. */
    protected List<Integer> mUnWeekList = new ArrayList<>();
    private List<Calendar> items = new ArrayList<>();
    private Calendar selected;

    public MonthView(Context context) {
        super(context);
        float textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(textSize);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    private static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    void setup(List<Calendar> items, Calendar selected) {
        this.items = items;
        this.selected = selected;
        invalidate();
    }

    public List<Calendar> getItems() {
        return items;
    }

    /** Days in a grid row. */
    protected int getItemRowCount() {
        return 7;
    }

    /**
     * Always true here; the library's MonthView checks the day against the calendar's minimum and
     * maximum dates.
     */
    protected boolean isInRange(Calendar calendar) {
        return true;
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, Calendar lastCalendar);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected void onDrawBackGround(Canvas canvas, Calendar calendar, int x, int y) {
    }

    protected void onDrawSchemeText(Canvas canvas, Calendar calendar, int x, int y, boolean isFirstColumn) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        int rows = (items.size() + 6) / 7;
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendar.equals(selected);
            onDrawBackGround(canvas, calendar, x, y);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                boolean drawn = onDrawSelected(canvas, calendar, x, y, hasScheme);
                drawScheme = hasScheme && drawn;
            }
            if (drawScheme) onDrawScheme(canvas, calendar, x, y, calendar.mLastCalendar);
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
            if (hasScheme) onDrawSchemeText(canvas, calendar, x, y, i % 7 == 0);
        }
    }
}
