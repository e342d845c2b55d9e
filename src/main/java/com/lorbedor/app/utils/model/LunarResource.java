package com.lorbedor.app.utils.model;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The names and month tables Lunar reads. lunarInfo holds, for each lunar year from 1900 to 2049
 * (index year - 1900), bit 0x10000 >> m set when month m has 30 days, the leap month (0 for none)
 * in the low 4 bits and 0x10000 when that leap month has 30 days; it is worked out from the
 * platform's Chinese calendar.
 */
public class LunarResource {

    public static final String[] Gan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] Zhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] Animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] chineseNumber = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    private static final int FIRST_YEAR = 1900;
    private static final int YEARS = 150;
    /** The Chinese calendar's extended year of the lunar year that starts in Gregorian year 0. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    public static final long[] lunarInfo = buildLunarInfo();

    /** Lunar festivals by lunar MMDD; New Year's Eve is added as the year's last day. */
    private static final String[][] LUNAR_FESTIVALS = {
            {"0101", "春节"}, {"0115", "元宵节"}, {"0505", "端午节"}, {"0707", "七夕"},
            {"0715", "中元节"}, {"0815", "中秋节"}, {"0909", "重阳节"}, {"1208", "腊八节"}
    };

    /** The lunar festivals of the year last set, by Gregorian MMDD ("0210" for 10 February). */
    public static Map<String, String> lunar_festivals_current_year = new HashMap<>();
    private static int sCurrentYear = Integer.MIN_VALUE;

    /**
     * Maps the lunar festivals that fall in the Gregorian year onto its dates; those of the lunar
     * year begun the year before (Laba, New Year's Eve) can fall in its first weeks.
     */
    public static synchronized void setCurrentYear(int gregorianYear) {
        if (gregorianYear == sCurrentYear) {
            return;
        }
        Map<String, String> festivals = new HashMap<>();
        for (int lunarYear = gregorianYear - 1; lunarYear <= gregorianYear; lunarYear++) {
            ChineseCalendar chinese = new ChineseCalendar();
            for (String[] festival : LUNAR_FESTIVALS) {
                setLunarDate(chinese, lunarYear, Integer.parseInt(festival[0].substring(0, 2)), Integer.parseInt(festival[0].substring(2)));
                putIfInYear(festivals, chinese, gregorianYear, festival[1]);
            }
            setLunarDate(chinese, lunarYear + 1, 1, 1);
            chinese.add(ChineseCalendar.DAY_OF_MONTH, -1);
            putIfInYear(festivals, chinese, gregorianYear, "除夕");
        }
        lunar_festivals_current_year = festivals;
        sCurrentYear = gregorianYear;
    }

    private static void setLunarDate(ChineseCalendar chinese, int lunarYear, int month, int day) {
        chinese.clear();
        chinese.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + EXTENDED_YEAR_OFFSET);
        chinese.set(ChineseCalendar.MONTH, month - 1);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, day);
    }

    private static void putIfInYear(Map<String, String> festivals, ChineseCalendar chinese, int gregorianYear, String name) {
        Calendar date = Calendar.getInstance();
        date.setTime(chinese.getTime());
        if (date.get(Calendar.YEAR) == gregorianYear) {
            festivals.put(String.format(Locale.US, "%02d%02d", date.get(Calendar.MONTH) + 1, date.get(Calendar.DATE)), name);
        }
    }

    private static long[] buildLunarInfo() {
        long[] info = new long[YEARS];
        ChineseCalendar chinese = new ChineseCalendar();
        for (int i = 0; i < YEARS; i++) {
            int extendedYear = FIRST_YEAR + i + EXTENDED_YEAR_OFFSET;
            setLunarDate(chinese, FIRST_YEAR + i, 1, 1);
            while (chinese.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear) {
                int month = chinese.get(ChineseCalendar.MONTH) + 1;
                boolean bigMonth = chinese.getActualMaximum(ChineseCalendar.DAY_OF_MONTH) == 30;
                if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                    info[i] |= month | (bigMonth ? 0x10000 : 0);
                } else if (bigMonth) {
                    info[i] |= 0x10000 >> month;
                }
                chinese.add(ChineseCalendar.MONTH, 1);
            }
        }
        return info;
    }
}
