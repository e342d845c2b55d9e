/*
 * Checks that DateTimeSoltV2ViewHolder.differentDays counts the calendar dates from the start to
 * the end, with both ends counted, regardless of the hours in between. The holder is built on a
 * bare parent with a new view pool and null for the other collaborators, and only this counting
 * method is called.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A date range field of a record shows its length in calendar days, both ends counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateTimeSoltV2ViewHolderTest {

    /**
     * Every date has a fixed year and month; only the day and hour vary.
     */
    private static Date date(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes minutes, seconds and milliseconds, so two dates differ only in the fields
        // set below.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, day, hour, 0);
        return calendar.getTime();
    }

    @Test
    public void daysAreCountedByCalendarDateWithBothEndsIncluded() {
        DateTimeSoltV2ViewHolder holder = new DateTimeSoltV2ViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()),
                new RecyclerView.RecycledViewPool(), null, null, null);

        // Nine hours on one date count as one day.
        assertEquals(1, holder.differentDays(date(1, 9), date(1, 18)));
        // Fourteen hours across midnight count as two days, not as a rounded fraction of one.
        assertEquals(2, holder.differentDays(date(1, 18), date(2, 8)));
        // Forty-seven hours touching three dates count as three days.
        assertEquals(3, holder.differentDays(date(1, 10), date(3, 9)));
    }
}
