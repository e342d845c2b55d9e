// Stand-in for the customised material-calendarview fork's DayViewFacade (the fork is not served): what the
// decorators set for one day cell (text spans, a background, the reminder dot, the lunar line's colour and
// size), read by MaterialCalendarView when it draws the cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    Drawable backgroundDrawable;
    Integer lunarTextColor;
    Integer lunarTextSize;
    boolean reminderVisible;
    Integer reminderColor;
    Integer reminderRadius;

    DayViewFacade() {
    }

    void reset() {
        spans.clear();
        backgroundDrawable = null;
        lunarTextColor = null;
        lunarTextSize = null;
        reminderVisible = false;
        reminderColor = null;
        reminderRadius = null;
    }

    public void addSpan(Object span) {
        if (span != null) spans.add(span);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    public void setLunarTextColor(int color) {
        lunarTextColor = color;
    }

    public void setLunarTextSize(int size) {
        lunarTextSize = size;
    }

    public void setReminderVisible(boolean visible) {
        reminderVisible = visible;
    }

    public void setReminderColor(int color) {
        reminderColor = color;
    }

    public void setReminderRadius(int radius) {
        reminderRadius = radius;
    }
}
