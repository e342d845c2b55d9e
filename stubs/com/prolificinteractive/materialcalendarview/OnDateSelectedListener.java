// Stand-in for the customised material-calendarview fork's OnDateSelectedListener (the fork is not served).
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
