/*
 * Sets the reminder dot color and radius on every day cell; whether the dot shows is decided
 * elsewhere, as MDEventDecorator turns it on only for its stored days.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class ReminderDecorator implements DayViewDecorator {

    private final int reminderColor;
    private final int reminderRadius;

    public ReminderDecorator(int reminderColor, int reminderRadius) {
        this.reminderColor = reminderColor;
        this.reminderRadius = reminderRadius;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        // True for all days, so the dot style is the same across every cell, including days
        // outside the shown month.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setReminderColor(reminderColor);
        view.setReminderRadius(reminderRadius);
    }
}
