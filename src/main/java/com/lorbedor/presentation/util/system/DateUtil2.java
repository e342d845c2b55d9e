package com.lorbedor.presentation.util.system;

import android.content.Context;

import com.lorbedor.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Week day names and near dates (yesterday, today, tomorrow) in the screen's language.
 */
public class DateUtil2 {

    private static Locale localeOf(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * The name of a Calendar.DAY_OF_WEEK value (1 Sunday .. 7 Saturday).
     */
    public static String getWeekStrByInt(Context context, int dayOfWeek) {
        return DateFormatSymbols.getInstance(localeOf(context)).getWeekdays()[dayOfWeek];
    }

    /**
     * "Yesterday", "Today" or "Tomorrow" for a date within a day of now (YTM), else the date.
     */
    public static String getYTMStr(Context context, Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        int diff = dayIndex(day) - dayIndex(today);
        if (diff == 0) {
            return context.getString(R.string.today);
        } else if (diff == -1) {
            return context.getString(R.string.yesterday);
        } else if (diff == 1) {
            return context.getString(R.string.tomorrow);
        }
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, localeOf(context)).format(date);
    }

    private static int dayIndex(Calendar calendar) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return (int) (utc.getTimeInMillis() / (24L * 60 * 60 * 1000));
    }
}
