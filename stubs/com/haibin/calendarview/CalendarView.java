// Stand-in for huanghaibin's CalendarView: shows one month (weeks from Sunday) in the given MonthView; a tap selects a day, a horizontal swipe shows the month before or after.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range; the library calls it when a day
         * outside its range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private MonthView monthView;
    private OnCalendarSelectListener listener;
    private Map<String, Calendar> schemes = new HashMap<>();
    private List<Calendar> items = new ArrayList<>();
    private Calendar selected;
    private float downX;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selected = today();
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    public void setMonthView(Class<? extends MonthView> monthViewClass) {
        try {
            monthView = monthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + monthViewClass.getName(), e);
        }
        removeAllViews();
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        build();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** The days' schemes, keyed by Calendar.toString (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? schemeDates : new HashMap<String, Calendar>();
        build();
    }

    public void scrollToCurrent() {
        select(today(), false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        select(calendar, false);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        build();
        for (Calendar item : items) {
            if (item.equals(calendar)) selected = item;
        }
        if (listener != null) listener.onCalendarSelect(selected, isClick);
    }

    /** The 6 x 7 grid of the selected day's month, with today, the month's days and the schemes marked. */
    private void build() {
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(selected.getYear(), selected.getMonth() - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        Calendar today = today();
        List<Calendar> grid = new ArrayList<>();
        Calendar previous = null;
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(cursor.get(java.util.Calendar.YEAR));
            day.setMonth(cursor.get(java.util.Calendar.MONTH) + 1);
            day.setDay(cursor.get(java.util.Calendar.DAY_OF_MONTH));
            day.setWeek(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            day.setCurrentMonth(day.getMonth() == selected.getMonth());
            day.setCurrentDay(day.equals(today));
            Calendar marked = schemes.get(day.toString());
            if (marked != null) {
                day.setSchemes(marked.getSchemes());
                day.setScheme(marked.getScheme());
                day.setSchemeColor(marked.getSchemeColor());
            }
            day.mLastCalendar = previous;
            previous = day;
            grid.add(day);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        items = grid;
        if (monthView != null) monthView.setup(items, selected);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && monthView != null && getWidth() > 0) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) {
                java.util.Calendar month = java.util.Calendar.getInstance();
                month.clear();
                month.set(selected.getYear(), selected.getMonth() - 1, 1);
                month.add(java.util.Calendar.MONTH, dx < 0 ? 1 : -1);
                scrollToCalendar(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1, 1);
            } else {
                int column = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) (event.getY() / (getHeight() / 6f));
                int index = Math.min(41, Math.max(0, row * 7 + Math.min(6, column)));
                select(items.get(index), true);
            }
        }
        return true;
    }
}
