/*
 * Converts a Gregorian date to a Chinese lunar date. It counts the days since 1900-01-31 and
 * subtracts lunar year and month lengths decoded from bit fields in LunarResource.lunarInfo. All
 * conversion happens in the constructor, which stores the lunar year, month, day and leap flag
 * next to the given Gregorian values, and the other methods only read these fields. toString first
 * looks for a festival keyed by Gregorian month and day, and otherwise falls back to the lunar day
 * text. getLunarDate joins the cyclical year, the month name and the day text.
 */
package com.lorbedor.app.utils.model;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 农历-西历的转换.
 */

public class Lunar {

    /**
     * This comes from Calendar.getInstance(), so it keeps the current time of day, and getCalendar
     * returns it.
     */
    private Calendar calendar;

    /**
     * 农历年
     *
     * @serial
     */
    private int year;
    /**
     * 是否为闰月
     *
     * @serial
     */
    private boolean leap;
    /**
     * 农历月
     *
     * @serial
     */
    private int month;
    /**
     * 农历日
     *
     * @serial
     */
    private int day;


    /**
     * 西历年
     *
     * @serial
     */
    private int gregorianYear;
    /**
     * 西历月
     *
     * @serial
     */
    private int gregorianMonth;
    /**
     * 西历日
     *
     * @serial
     */
    private int gregorianDay;


    private static final String TAG = "Lunar";

    /**
     * 构造农历日期对象
     *
     * @param gregorianYear      西历年
     * @param gregorianMonth     西历月(0-11)
     * @param gregorianDay      西历日(1-31)
     */
    public Lunar(int gregorianYear, int gregorianMonth, int gregorianDay) {
        LunarResource.setCurrentYear(gregorianYear);

        this.gregorianYear = gregorianYear;
        this.gregorianMonth = gregorianMonth;
        this.gregorianDay = gregorianDay;

        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, gregorianYear);
        calendar.set(Calendar.MONTH, gregorianMonth);
        calendar.set(Calendar.DATE, gregorianDay);


        Calendar calendar2 = Calendar.getInstance(Locale.CHINA);// 基准日期 1900-01-31
        calendar2.clear();
        calendar2.set(Calendar.YEAR, 1900);
        calendar2.set(Calendar.MONTH, 0);
        calendar2.set(Calendar.DATE, 31);
        // Whole days between the date and 1900-01-31 at midnight. Integer division drops the
        // time-of-day part that calendar carries.
        int offset = (int) ((calendar.getTime().getTime() - calendar2
                .getTimeInMillis()) / 86400000);
        // 用offset减去每农历年的天数
        // 计算当天是农历第几天
        // iYear最终结果是农历的年份
        // offset是当年的第几天
        int iYear, daysOfYear = 0;
        // Whole lunar years are subtracted until offset reaches zero or below, or the year reaches
        // 2050. iYear ends one past the year that was subtracted last.
        for (iYear = 1900; iYear < 2050 && offset > 0; iYear++) {
            daysOfYear = yearDays(iYear);
            offset -= daysOfYear;
        }
        // A negative offset means the last year overshot, so its days are added back and the year
        // is stepped back. At exactly 0, iYear stays on the next year and the result is month 1,
        // day 1.
        if (offset < 0) {
            offset += daysOfYear;
            iYear--;
        }

        year = iYear;

        int leapMonth = leapMonth(iYear); // 闰哪个月,1-12
        leap = false;

        // 用当年的天数offset,逐个减去每月（农历）的天数，求出当天是本月的第几天
        int iMonth, daysOfMonth = 0;
        // The leap month follows month leapMonth. On first reaching leapMonth+1, iMonth is
        // decremented and leapDays is counted. The loop's increment then returns to leapMonth+1,
        // whose normal length is counted next, and the flag is cleared.
        for (iMonth = 1; iMonth < 13 && offset > 0; iMonth++) {
            // 闰月
            if (leapMonth > 0 && iMonth == (leapMonth + 1) && !leap) {
                --iMonth;
                leap = true;
                daysOfMonth = leapDays(year);
            } else
                daysOfMonth = monthDays(year, iMonth);

            offset -= daysOfMonth;
            // 解除闰月
            if (leap && iMonth == (leapMonth + 1))
                leap = false;
        }
        // offset为0时，并且刚才计算的月份是闰月，要校正
        if (offset == 0 && leapMonth > 0 && iMonth == leapMonth + 1) {
            if (leap) {
                leap = false;
            } else {
                leap = true;
                --iMonth;
            }
        }
        // offset小于0时，也要校正
        if (offset < 0) {
            offset += daysOfMonth;
            --iMonth;
        }

        month = iMonth;
        // offset is a zero-based day within the month, while day is 1-based.
        day = offset + 1;
    }

    /**
     * 传回农历 y年的总天数.
     */
    private static int yearDays(int y) {
        // 348 is 12×29. Each set bit from 0x8000 down to 0x10 (12 bits) adds one day for a 30-day
        // month, so 7 set bits give 355 before leap days.
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1)
            if ((LunarResource.lunarInfo[y - 1900] & i) != 0)
                sum += 1;
        return (sum + leapDays(y));
    }

    /**
     * 传回农历 y年闰月的天数
     */
    private static int leapDays(int y) {
        if (leapMonth(y) != 0) {
            // Bit 0x10000 picks 30 days, instead of 29, for the leap month.
            if ((LunarResource.lunarInfo[y - 1900] & 0x10000) != 0)
                return 30;
            else
                return 29;
        } else
            return 0;
    }

    /**
     * 传回农历 y年闰哪个月 1-12 , 没闰传回 0
     */
    private static int leapMonth(int y) {
        // The low 4 bits give the leap month, with 0 meaning no leap month.
        return (int) (LunarResource.lunarInfo[y - 1900] & 0xF);
    }

    /**
     * 传回农历 y年m月的总天数
     */
    private static int monthDays(int y, int m) {
        // Month m tests bit 0x10000>>m. Month 1 tests 0x8000 and month 12 tests 0x10, the same
        // bits that yearDays counts.
        if ((LunarResource.lunarInfo[y - 1900] & (0x10000 >> m)) == 0)
            return 29;
        else
            return 30;
    }

    private static String cyclicalm(int num) {
        return (LunarResource.Gan[num % 10] + LunarResource.Zhi[num % 12]);
    }


    public static String getChinaDayString(int day) {
        String[] chineseTen = new String[]{"初", "十", "廿", "卅"};
        // n is the index of the units digit. Day 15 gives n=4 and the result chineseTen[1] plus
        // chineseNumber[4]. Days 10, 20 and 30 are returned whole, and any day above 30 yields "".
        int n = day % 10 == 0 ? 9 : day % 10 - 1;
        if (day > 30) {
            return "";
        }
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        } else {
            return chineseTen[day / 10] + LunarResource.chineseNumber[n];
        }
    }


    /**
     * 传回农历年的生肖
     */
    public final String animalsYear() {
        // Year 1904 gives index 0, and the index repeats every 12 years.
        return LunarResource.Animals[(year - 4) % 12];
    }

    /**
     * 传回农历年的干支
     */
    public final String cyclical() {

        // Year 1900 gives num 36, so cyclicalm uses Gan[6] and Zhi[0].
        int num = year - 1900 + 36;
        return (cyclicalm(num));
    }

    public final Calendar getCalendar() {
        return calendar;
    }

    /**
     * 返回显示农历文本内容
     * 内容有：农历节日、节气、“日”
     */
    @Override
    public String toString() {

        // The Gregorian month (0-based, hence +1) and the day are zero-padded into an MMDD key.
        // Month 0 and day 5 give "0105".
        String month = (gregorianMonth + 1) / 10 == 0 ? "0" + (gregorianMonth + 1) : (gregorianMonth + 1) + "";
        String day = gregorianDay / 10 == 0 ? "0" + gregorianDay : gregorianDay + "";
        String key = month + day;
        String festival = LunarResource.lunar_festivals_current_year.get(key);

        if (!TextUtils.isEmpty(festival)) {
            return festival;
        }
        return getChinaDayString(this.day);
    }

    public String getLunarDate() {

        // Months 1, 11 and 12 have their own names, and every other month uses
        // chineseNumber[month-1].
        return cyclical() + "年" +
                (month == 1 ? "正" :
                                 month == 11 ? "冬" :
                                           month == 12 ? "腊" :
                                                     LunarResource.chineseNumber[month - 1]
                ) +
                "月" +
                getChinaDayString(day);
    }

}
