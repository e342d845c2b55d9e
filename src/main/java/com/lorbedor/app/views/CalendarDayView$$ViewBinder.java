/*
 * Generated ButterKnife binder that resolves ten color resources against the view's context and
 * theme. It writes them into the package-private color fields of a CalendarDayView, which reads
 * them while drawing.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CalendarDayView$$ViewBinder<T extends CalendarDayView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The source is the view itself, so its context supplies both the resources and the theme
        // used to resolve theme-dependent colors.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.dayCurrentMonthText = Utils.getColor(res, theme, R.color.calendar_day_current_month_text);
        target.dayNormalMonthText = Utils.getColor(res, theme, R.color.calendar_day_normal_month_text);
        target.dayHolidayText = Utils.getColor(res, theme, R.color.calendar_day_holiday_text);
        target.dayTodayText = Utils.getColor(res, theme, R.color.calendar_day_today_text);
        target.dayCurrentMonthBottomText = Utils.getColor(res, theme, R.color.calendar_day_current_month_bottom_text);
        target.dayNormalMonthBottomText = Utils.getColor(res, theme, R.color.calendar_day_normal_month_bottom_text);
        target.dayTodayBottomText = Utils.getColor(res, theme, R.color.calendar_day_today_bottom_text);
        target.todayBgColor = Utils.getColor(res, theme, R.color.calendar_day_today_bg);
        target.selectedDayBgColor = Utils.getColor(res, theme, R.color.calendar_day_select_bg);
        target.reminderColor = Utils.getColor(res, theme, R.color.calendar_reminder);


        // Only int color values are stored and there are no view references to release, so the
        // shared empty Unbinder is returned.
        return Unbinder.EMPTY;
    }
}
