package com.lorbedor.app.utils.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lunar names the schedule views show under each day, from the month tables worked out of
 * the platform's Chinese calendar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LunarTest {

    @Test
    public void aDayIsNamedByItsLunarDateOrItsFestival() {
        Lunar springFestival = new Lunar(2024, 1, 10);
        assertEquals("春节", springFestival.toString());
        assertEquals("甲辰年正月初一", springFestival.getLunarDate());
        assertEquals("龙", springFestival.animalsYear());

        assertEquals("初二", new Lunar(2024, 1, 11).toString());
        assertEquals("中秋节", new Lunar(2024, 8, 17).toString());
        // New Year's Eve of the lunar year begun in 2024 falls in January 2025
        assertEquals("除夕", new Lunar(2025, 0, 28).toString());
    }

    @Test
    public void theMonthTableKeepsLeapMonthsAndMonthLengths() {
        // 1900: leap eighth month, the table's first entry in its usual encoding
        assertEquals(0x04bd8, LunarResource.lunarInfo[0]);
        // 2023 had a leap second month: 22 March 2023 is its first day
        assertEquals(2, LunarResource.lunarInfo[2023 - 1900] & 0xF);
        assertEquals("癸卯年二月初一", new Lunar(2023, 2, 22).getLunarDate());
        assertEquals("廿九", new Lunar(2023, 3, 19).toString());
    }

    @Test
    public void theTwentiethAndThirtiethDaysHaveTheirOwnNames() {
        // 29 February 2024 is the twentieth day of the first lunar month
        assertEquals("二十", new Lunar(2024, 1, 29).toString());
        assertEquals("廿一", new Lunar(2024, 2, 1).toString());
        assertEquals("三十", Lunar.getChinaDayString(30));
    }
}
