/*
 * Colors the day number and the lunar text of each day that falls in the month being shown,
 * leaving days from neighbouring months that share the page unstyled.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 当前月日期的样式
 */
public class CurrentMonthDayDecorator implements DayViewDecorator {

    private final int textColor;
    private final int lunarTextColor;

    public CurrentMonthDayDecorator(int textColor, int lunarTextColor) {
        this.textColor = textColor;
        this.lunarTextColor = lunarTextColor;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        // Both month and year must match firstViewDay; e.g. with firstViewDay in month 3, a
        // trailing day from month 2 on the same page fails and keeps its plain style.
        return day.getMonth() == firstViewDay.getMonth() &&
                day.getYear() == firstViewDay.getYear();
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The span recolors the day number; the lunar line has its own color setter on the facade.
        view.addSpan(new ForegroundColorSpan(textColor));
        view.setLunarTextColor(lunarTextColor);
    }
}
