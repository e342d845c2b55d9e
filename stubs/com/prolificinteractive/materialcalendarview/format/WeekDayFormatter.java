// Stand-in for the customised material-calendarview fork's WeekDayFormatter (the fork is not served): the label
// of a week day, given as a java.util.Calendar day constant (Sunday 1 ... Saturday 7).
package com.prolificinteractive.materialcalendarview.format;

public interface WeekDayFormatter {
    CharSequence format(int dayOfWeek);
}
