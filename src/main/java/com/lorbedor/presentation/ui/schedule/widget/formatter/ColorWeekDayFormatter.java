/*
 * Turns each weekday header label into colored text: the parent looks up the label for the given
 * Calendar day constant, and this class wraps it in a span colored by whether the day is Saturday
 * or Sunday.
 */
package com.lorbedor.presentation.ui.schedule.widget.formatter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import java.util.Calendar;

public class ColorWeekDayFormatter extends ArrayWeekDayFormatter {

    private final int weekDayDefaultTextColor;
    private final int weekDayWeekendTextColor;

    public ColorWeekDayFormatter(CharSequence[] weekDayLabels, int weekDayDefaultTextColor, int weekDayWeekendTextColor) {
        super(weekDayLabels);
        this.weekDayDefaultTextColor = weekDayDefaultTextColor;
        this.weekDayWeekendTextColor = weekDayWeekendTextColor;
    }

    @Override
    public CharSequence format(int day) {
        SpannableString charSequence = new SpannableString(super.format(day));
        // Calendar.SUNDAY (1) and SATURDAY (7) pick the weekend color; MONDAY (2) through FRIDAY
        // (6) get the default color.
        int textColor = day == Calendar.SUNDAY || day == Calendar.SATURDAY ? weekDayWeekendTextColor : weekDayDefaultTextColor;
        // The span runs from 0 to the label's length, so the whole label takes the chosen color.
        charSequence.setSpan(new ForegroundColorSpan(textColor), 0, charSequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return charSequence;
    }
}
