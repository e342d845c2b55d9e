/*
 * Fixes how DateUtil reads server times and fallback formats, counts months and days, prints
 * durations, orders two times and rounds numbers. The gmt8 helper reads fields in GMT+8, so the
 * hour checks do not depend on the test machine's zone.
 */
package com.dalteza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How server times are read and how spans are shown (tasks, calendar, records). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilTest {

  private static Calendar gmt8(Date date) {
    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
    c.setTime(date);
    return c;
  }

  @Test
  public void serverTimesAreReadAsChinaTimeWithShorterFormsAccepted() {
    // Full seconds form; the shorter minute and day-only forms below must parse too, with the
    // day-only form landing at midnight.
    Calendar full = gmt8(DateUtil.getDateFromAPI("2024-03-05 09:07:30"));
    assertEquals(2024, full.get(Calendar.YEAR));
    assertEquals(9, full.get(Calendar.HOUR_OF_DAY));
    assertEquals(30, full.get(Calendar.SECOND));
    Calendar minutes = gmt8(DateUtil.getDateFromAPI("2024-03-05 09:07"));
    assertEquals(7, minutes.get(Calendar.MINUTE));
    Calendar day = gmt8(DateUtil.getDateFromAPI("2024-03-05"));
    assertEquals(5, day.get(Calendar.DAY_OF_MONTH));
    assertEquals(0, day.get(Calendar.HOUR_OF_DAY));
  }

  @Test
  public void aTimeWithoutSecondsKeepsItsDayWhenReadWithSeconds() {
    Calendar read = Calendar.getInstance();
    // The pattern expects seconds but the text has none, yet the result must still be 31 August
    // 18:00 and not a failure or a shifted day.
    read.setTime(DateUtil.getDate("2017-08-31 18:00", DateUtil.yMdHms));
    assertEquals(2017, read.get(Calendar.YEAR));
    assertEquals(31, read.get(Calendar.DAY_OF_MONTH));
    assertEquals(18, read.get(Calendar.HOUR_OF_DAY));
  }

  @Test
  public void aDayFirstDateIsReadWithItsDayMonthAndYear() {
    Calendar read = Calendar.getInstance();
    // A day-month-year string read with the year-first minute pattern must still come out as 21
    // December 2026.
    read.setTime(DateUtil.getDate("21-12-2026", DateUtil.yMdHm));
    assertEquals(2026, read.get(Calendar.YEAR));
    assertEquals(Calendar.DECEMBER, read.get(Calendar.MONTH));
    assertEquals(21, read.get(Calendar.DAY_OF_MONTH));
  }

  @Test
  public void twoDaysOfOneMonthAreNoWholeMonthApart() {
    Calendar start = Calendar.getInstance();
    start.set(2024, Calendar.MARCH, 5);
    Calendar end = Calendar.getInstance();
    end.set(2024, Calendar.MARCH, 20);
    // 5 to 20 March is 15 days, so the span is 0 whole months.
    assertEquals(0, DateUtil.getMonthBetween(start, end));
  }

  @Test
  public void durationsShowHoursOnlyWhenThereAreSome() {
    // 65 000 ms is 1 min 5 s, shown as "01:05" with no hour field. 3 725 000 ms is 1 h 2 min 5 s,
    // shown as "1:02:05".
    assertEquals("01:05", DateUtil.durationToTime(65_000));
    assertEquals("1:02:05", DateUtil.durationToTime(3_725_000));
  }

  @Test
  public void spansAndOrderOfTwoTimes() {
    // With a day-only pattern the clock times are dropped, so 1 to 4 March counts 3 days even
    // though the exact span is 70 hours.
    assertEquals(3, DateUtil.getDaysTowDateDuring("2024-03-01 10:00", "2024-03-04 08:00", "yyyy-MM-dd"));
    assertTrue(DateUtil.checkStartEndTime("2024-03-01 10:00", "2024-03-01 10:01", "yyyy-MM-dd HH:mm"));
    // An end equal to the start fails; it must be strictly later.
    assertFalse(DateUtil.checkStartEndTime("2024-03-01 10:00", "2024-03-01 10:00", "yyyy-MM-dd HH:mm"));
  }

  @Test
  public void numbersAreRoundedToTheFieldsDecimals() {
    assertEquals("3.14", DateUtil.formatDot("3.14159", 2));
    assertEquals("3", DateUtil.formatDot("3.14159", 0));
    // Text that is not a number comes back unchanged.
    assertEquals("n/a", DateUtil.formatDot("n/a", 2));
  }
}
