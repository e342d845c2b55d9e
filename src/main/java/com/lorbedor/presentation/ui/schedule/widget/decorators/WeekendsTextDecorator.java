/*
 * Colors Saturdays and Sundays of the shown month, both the day number and the lunar text, by
 * copying each day into one reused Calendar to read its weekday.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * 周六，周日样式
 */
public class WeekendsTextDecorator implements DayViewDecorator {

    private final int textColor;
    private final int lunarTextColor;
    /**
     * Shared by every shouldDecorate call; each call overwrites it with the day being tested
     * before reading it, so nothing carries over between days.
     */
    private final Calendar calendar = Calendar.getInstance();

    public WeekendsTextDecorator(int color, int lunarTextColor) {
        this.textColor = color;
        this.lunarTextColor = lunarTextColor;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Days outside the shown month fail even on a weekend; e.g. a Sunday among the previous
        // month's trailing days is not matched.
        return day.getMonth() == firstViewDay.getMonth() &&
                day.getYear() == firstViewDay.getYear() &&
                (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY); //周六，周日
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(textColor));//文字颜色
        view.setLunarTextColor(lunarTextColor);
    }
}
