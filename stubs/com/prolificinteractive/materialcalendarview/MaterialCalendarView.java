// Stand-in for the customised material-calendarview fork's MaterialCalendarView (the fork is not served): a
// plain month grid drawn on one view. An optional top bar (month title, arrows at its ends), the week-day labels
// over a bottom line, six weeks of day cells; each cell shows the decorators' spans and background, the
// selection circle and the reminder dot. It has no lunar calendar: the lunar line under the day keeps its room
// but stays blank. A tap selects a day, a horizontal swipe or an arrow shows the next or previous month.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MaterialCalendarView extends View {

    /** Shows the days of the previous and next months in the first and last weeks. */
    public static final int SHOW_ALL = 7;

    private static final int WEEKS = 6;
    private static final int OTHER_MONTH_ALPHA = 0x60;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final DayViewFacade facade = new DayViewFacade();
    private final TextPaint dayPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint weekDayPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cell = new Rect();
    private final GestureDetector gestureDetector;
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangedListener onMonthChangedListener;
    private WeekDayFormatter weekDayFormatter;
    private boolean showOtherDates;
    private boolean topbarVisible = true;
    private int selectionColor = Color.GRAY;
    private int dateTextColor = Color.BLACK;
    private int weekDayBottomLineColor = Color.TRANSPARENT;
    private int tileHeight;
    private int weekDayHeight;
    private int topbarHeight;
    private int paddingStart;
    private int paddingEnd;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tileHeight = dp(44);
        weekDayHeight = dp(32);
        topbarHeight = dp(44);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(sp(14));
        weekDayPaint.setTextAlign(Paint.Align.CENTER);
        weekDayPaint.setTextSize(sp(12));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(sp(16));
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        weekDayFormatter = new ArrayWeekDayFormatter(Arrays.copyOfRange(shortWeekdays, Calendar.SUNDAY, Calendar.SATURDAY + 1));
        CalendarDay today = CalendarDay.today();
        currentMonth = firstOfMonth(today.getYear(), today.getMonth());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                showMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private static CalendarDay firstOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return CalendarDay.from(calendar);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates == SHOW_ALL;
        invalidate();
    }

    public void setTopbarVisible(boolean visible) {
        topbarVisible = visible;
        requestLayout();
        invalidate();
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        invalidate();
    }

    public void setDateTextAppearance(int resId) {
        dateTextColor = applyTextAppearance(resId, dayPaint, dateTextColor);
    }

    public void setWeekDayTextAppearance(int resId) {
        weekDayPaint.setColor(applyTextAppearance(resId, weekDayPaint, weekDayPaint.getColor()));
    }

    /** Sets the paint's size from the text appearance and returns its colour (else the given one). */
    private int applyTextAppearance(int resId, TextPaint paint, int defaultColor) {
        TypedArray a = getContext().obtainStyledAttributes(resId, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        paint.setTextSize(a.getDimension(0, paint.getTextSize()));
        int color = a.getColor(1, defaultColor);
        a.recycle();
        invalidate();
        return color;
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        weekDayFormatter = formatter;
        invalidate();
    }

    public void setWeekDayHeight(int height) {
        weekDayHeight = height;
        requestLayout();
    }

    /** Space left and right of the week-day labels and the day grid. */
    public void setCalendarPadding(int start, int end) {
        paddingStart = start;
        paddingEnd = end;
        invalidate();
    }

    public void setTileHeight(int height) {
        tileHeight = height;
        requestLayout();
    }

    public void setWeekDayBottomLineColor(int color) {
        weekDayBottomLineColor = color;
        invalidate();
    }

    public void addDecorators(DayViewDecorator... added) {
        Collections.addAll(decorators, added);
        invalidate();
    }

    /** Decorators are asked again at the next drawing. */
    public void invalidateDecorators() {
        invalidate();
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    /** Shows the month of the given day; tells the month listener when the month changes. */
    public void setCurrentDate(CalendarDay day) {
        if (day == null) return;
        CalendarDay month = firstOfMonth(day.getYear(), day.getMonth());
        if (month.equals(currentMonth)) return;
        currentMonth = month;
        invalidate();
        if (onMonthChangedListener != null) onMonthChangedListener.onMonthChanged(this, currentMonth);
    }

    public void setSelectedDate(Date date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        invalidate();
    }

    private void showMonth(int offset) {
        setCurrentDate(firstOfMonth(currentMonth.getYear(), currentMonth.getMonth() + offset));
    }

    /** The day in the given week row and column of the month shown. */
    private CalendarDay dayAt(int week, int column) {
        Calendar calendar = currentMonth.getCalendar();
        int lead = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, week * 7 + column - lead);
        return CalendarDay.from(calendar);
    }

    private boolean inCurrentMonth(CalendarDay day) {
        return day.getYear() == currentMonth.getYear() && day.getMonth() == currentMonth.getMonth();
    }

    private int gridTop() {
        return getPaddingTop() + (topbarVisible ? topbarHeight : 0) + weekDayHeight;
    }

    private float columnWidth() {
        return (getWidth() - paddingStart - paddingEnd) / 7f;
    }

    private void onTap(float x, float y) {
        if (topbarVisible && y < getPaddingTop() + topbarHeight) {
            if (x < getWidth() / 4f) showMonth(-1);
            else if (x > getWidth() * 3 / 4f) showMonth(1);
            return;
        }
        int top = gridTop();
        if (y < top || x < paddingStart || x >= getWidth() - paddingEnd) return;
        int week = (int) ((y - top) / tileHeight);
        int column = (int) ((x - paddingStart) / columnWidth());
        if (week >= WEEKS || column >= 7) return;
        CalendarDay day = dayAt(week, column);
        boolean otherMonth = !inCurrentMonth(day);
        if (otherMonth && !showOtherDates) return;
        setSelectedDate(day);
        if (onDateSelectedListener != null) onDateSelectedListener.onDateSelected(this, day, true);
        if (otherMonth) setCurrentDate(day);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = gridTop() + WEEKS * tileHeight + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        if (topbarVisible) {
            String title = (currentMonth.getMonth() + 1) + " / " + currentMonth.getYear();
            float baseline = top + topbarHeight / 2f - (titlePaint.descent() + titlePaint.ascent()) / 2;
            canvas.drawText("<", getWidth() / 8f, baseline, titlePaint);
            canvas.drawText(title, getWidth() / 2f, baseline, titlePaint);
            canvas.drawText(">", getWidth() * 7 / 8f, baseline, titlePaint);
            top += topbarHeight;
        }
        float columnWidth = columnWidth();
        float weekDayBaseline = top + weekDayHeight / 2f - (weekDayPaint.descent() + weekDayPaint.ascent()) / 2;
        for (int column = 0; column < 7; column++) {
            int dayOfWeek = (firstDayOfWeek - 1 + column) % 7 + 1;
            CharSequence label = weekDayFormatter.format(dayOfWeek);
            drawText(canvas, label, paddingStart + columnWidth * (column + 0.5f), weekDayBaseline, weekDayPaint);
        }
        shapePaint.setColor(weekDayBottomLineColor);
        canvas.drawRect(paddingStart, top + weekDayHeight - 1, getWidth() - paddingEnd, top + weekDayHeight, shapePaint);

        int gridTop = gridTop();
        for (int week = 0; week < WEEKS; week++) {
            for (int column = 0; column < 7; column++) {
                CalendarDay day = dayAt(week, column);
                boolean otherMonth = !inCurrentMonth(day);
                if (otherMonth && !showOtherDates) continue;
                cell.set((int) (paddingStart + columnWidth * column), gridTop + week * tileHeight,
                        (int) (paddingStart + columnWidth * (column + 1)), gridTop + (week + 1) * tileHeight);
                drawDay(canvas, day, otherMonth);
            }
        }
    }

    private void drawDay(Canvas canvas, CalendarDay day, boolean otherMonth) {
        facade.reset();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day, currentMonth)) decorator.decorate(facade);
        }
        int radius = Math.min(cell.width(), cell.height()) / 2;
        int centerX = cell.centerX();
        int centerY = cell.centerY();
        if (day.equals(selectedDate)) {
            shapePaint.setColor(selectionColor);
            canvas.drawCircle(centerX, centerY, radius, shapePaint);
        }
        if (facade.backgroundDrawable != null) {
            facade.backgroundDrawable.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            facade.backgroundDrawable.draw(canvas);
        }
        // The day number sits over the lunar line's room (blank: no lunar calendar), the reminder dot between.
        int lunarTextSize = facade.lunarTextSize != null ? facade.lunarTextSize : 0;
        dayPaint.setColor(dateTextColor);
        if (otherMonth) dayPaint.setAlpha(OTHER_MONTH_ALPHA);
        for (Object span : facade.spans) {
            if (span instanceof CharacterStyle) ((CharacterStyle) span).updateDrawState(dayPaint);
        }
        float dayBaseline = centerY - lunarTextSize / 2f - (dayPaint.descent() + dayPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(day.getDay()), centerX, dayBaseline, dayPaint);
        if (facade.reminderVisible) {
            shapePaint.setColor(facade.reminderColor != null ? facade.reminderColor : selectionColor);
            int dotRadius = facade.reminderRadius != null ? facade.reminderRadius : dp(2);
            canvas.drawCircle(centerX, dayBaseline + dayPaint.descent() + dotRadius, dotRadius, shapePaint);
        }
    }

    /** Draws a label with its CharacterStyle spans (such as a colour) applied to the paint. */
    private void drawText(Canvas canvas, CharSequence text, float x, float baseline, TextPaint paint) {
        int color = paint.getColor();
        if (text instanceof Spanned) {
            CharacterStyle[] styles = ((Spanned) text).getSpans(0, text.length(), CharacterStyle.class);
            for (CharacterStyle style : styles) style.updateDrawState(paint);
        }
        canvas.drawText(text.toString(), x, baseline, paint);
        paint.setColor(color);
    }
}
