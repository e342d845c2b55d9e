/*
 * Applies one lunar text color and size to every day cell, because shouldDecorate returns true for
 * all days.
 */
package com.lorbedor.presentation.ui.schedule.widget.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 阴历样式
 */
public class LunarTextDecorator implements DayViewDecorator {

    private final int lunarTextColor;
    private final int lunarTextSize;

    public LunarTextDecorator(int lunarTextColor, int lunarTextSize) {
        this.lunarTextColor = lunarTextColor;
        this.lunarTextSize = lunarTextSize;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        // Always true, so cells from neighbouring months also get this lunar style, unlike the
        // decorators limited to the shown month.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setLunarTextColor(lunarTextColor);
        view.setLunarTextSize(lunarTextSize);
    }
}
