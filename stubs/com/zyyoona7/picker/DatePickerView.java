// Stand-in for zyyoona7's DatePickerView: year, month and day wheels (platform NumberPickers) kept within the year and date range; each change reports the date (month 1-12).
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.Calendar;

public class DatePickerView extends LinearLayout {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private String yearText = "", monthText = "", dayText = "";
    private Calendar minDate;
    private Calendar maxDate;
    private OnDateSelectedListener listener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = add(context);
        monthPicker = add(context);
        dayPicker = add(context);
        Calendar now = Calendar.getInstance();
        yearPicker.setMinValue(now.get(Calendar.YEAR) - 100);
        yearPicker.setMaxValue(now.get(Calendar.YEAR) + 100);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        setSelectedDate(now);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                update(true);
            }
        };
        yearPicker.setOnValueChangedListener(changed);
        monthPicker.setOnValueChangedListener(changed);
        dayPicker.setOnValueChangedListener(changed);
        applyFormatters();
    }

    private NumberPicker add(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void applyFormatters() {
        yearPicker.setFormatter(suffix(yearText));
        monthPicker.setFormatter(suffix(monthText));
        dayPicker.setFormatter(suffix(dayText));
    }

    private static NumberPicker.Formatter suffix(final String text) {
        return new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + text;
            }
        };
    }

    public void setShowMonth(boolean show) {
        monthPicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setRightText(String yearText, String monthText, String dayText) {
        this.yearText = yearText != null ? yearText : "";
        this.monthText = monthText != null ? monthText : "";
        this.dayText = dayText != null ? dayText : "";
        applyFormatters();
    }

    public void setYearRange(int minYear, int maxYear) {
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        update(false);
    }

    /**
     * The mode argument is ignored in this stub: update always pulls a date outside the range back
     * to its nearest end. In the library, the mode decides how out-of-range items behave.
     */
    public void setDateRange(Calendar minDate, Calendar maxDate, WheelView.OverRangeMode mode) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        if (minDate != null) yearPicker.setMinValue(minDate.get(Calendar.YEAR));
        if (maxDate != null) yearPicker.setMaxValue(maxDate.get(Calendar.YEAR));
        update(false);
    }

    public void setSelectedDate(Calendar calendar) {
        setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** month is 1-12. */
    public void setSelectedDate(int year, int month, int day) {
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        dayPicker.setMaxValue(31);
        dayPicker.setMinValue(1);
        dayPicker.setValue(day);
        update(true);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Keeps the day within the month and the date within the range; reports it when asked. */
    private void update(boolean report) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        date.set(Calendar.DAY_OF_MONTH, dayPicker.getValue());
        if (minDate != null && date.before(minDate)) date.setTimeInMillis(minDate.getTimeInMillis());
        if (maxDate != null && date.after(maxDate)) date.setTimeInMillis(maxDate.getTimeInMillis());
        yearPicker.setValue(date.get(Calendar.YEAR));
        monthPicker.setValue(date.get(Calendar.MONTH) + 1);
        dayPicker.setValue(date.get(Calendar.DAY_OF_MONTH));
        if (report && listener != null) {
            listener.onDateSelected(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                    date.get(Calendar.DAY_OF_MONTH), date.getTime());
        }
    }
}
