// Stand-in for the customised material-calendarview fork's OnMonthChangedListener (the fork is not served).
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
