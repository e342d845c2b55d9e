// Stand-in for the customised material-calendarview fork's DayViewDecorator (the fork is not served; it hands
// decorators the first day of the month shown as well).
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay);

    void decorate(DayViewFacade view);
}
