package com.lorbedor.presentation.ui.schedule.widget.decorators;

import android.graphics.drawable.GradientDrawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 今天的样式: a filled circle behind the day, with its own day and lunar text colours. Added last,
 * so it overrides the month and weekend colours.
 */
public class TodayDecorator implements DayViewDecorator {

    private final int bgColor;
    private final int textColor;
    private final int lunarTextColor;

    public TodayDecorator(int bgColor, int textColor, int lunarTextColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.lunarTextColor = lunarTextColor;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day, CalendarDay firstViewDay) {
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(bgColor);
        view.setBackgroundDrawable(circle);
        view.addSpan(new ForegroundColorSpan(textColor));
        view.setLunarTextColor(lunarTextColor);
    }
}
