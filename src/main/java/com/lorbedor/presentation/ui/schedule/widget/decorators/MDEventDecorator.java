/*
 * Draws the reminder dot on days held in a set: addDate, addDates and clearAll change the set, and
 * shouldDecorate looks each day up in it.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * 自定义高亮圆点
 */
public class MDEventDecorator implements DayViewDecorator {

    /**
     * Lookups rely on CalendarDay equality, so any CalendarDay with the same year, month and day
     * matches an added one.
     */
    private final HashSet<CalendarDay> dates = new HashSet<>();

    public void addDate(CalendarDay calendarDay) {
        if (!dates.contains(calendarDay)) {
            dates.add(calendarDay);
        }
    }

    public void addDates(Collection<CalendarDay> calendarDays) {
        for (CalendarDay calendarDay : calendarDays) {
            if (!dates.contains(calendarDay)) {
                dates.add(calendarDay);
            }
        }
    }

    public void clearAll() {
        dates.clear();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        // A day matches only while it is in the set; after clearAll no day matches.
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Only switches the dot on; its color and radius are set by ReminderDecorator.
        view.setReminderVisible(true);
    }

}
