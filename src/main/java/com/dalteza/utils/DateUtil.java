/*
 * Converts between Date, Calendar, strings and elapsed-time numbers, and builds a fresh
 * SimpleDateFormat on every call from the pattern constants, so no formatter object is shared
 * between calls. Strings exchanged with the server are read or written in the fixed GMT+8 zone.
 * The other helpers use the device's default zone and the default locale's week rules through
 * Calendar.getInstance. The parsing helpers try a chain of patterns in a fixed order and fall back
 * to the current time instead of throwing. The relative-label helpers compare against the clock at
 * call time and read localized words from string resources through the supplied Context. Several
 * Calendar predicates move or reconfigure the Calendar objects they receive, so callers that reuse
 * those objects should pass copies.
 */
package com.dalteza.utils;

import android.content.Context;
import android.text.TextUtils;

import com.app.mylibrary.R;
import com.dalteza.assist.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every member is static, and apart from the constants no field holds state between calls.
 */
public class DateUtil {

    /**
     * One fixed day of 24 × 60 × 60 × 1000 = 86,400,000 ms. Arithmetic with it steps by elapsed
     * time, not by calendar day, so across a daylight-saving change a date moved with it lands one
     * hour off the same wall-clock time.
     */
    public static final int DAY_TIME_MILLIS = 86400000;

    /**
     * SimpleDateFormat patterns. Several names hold identical text, for example EU_YM, US_YM and
     * My2 are all "MM/yyyy", and yMdHm equals yMdHm3. Editing one constant leaves its twins
     * unchanged.
     */
    public static final String CN_Y = "yyyy年";
    public static final String CN_YM = "yyyy年MM月";
    public static final String CN_YMD = "yyyy年MM月dd日";
    public static final String EU_Y = "yyyy";
    public static final String EU_YM = "MM/yyyy";
    public static final String EU_YMD = "dd/MM/yyyy";
    public static final String ISO_Y = "yyyy";
    public static final String ISO_YM = "yyyy-MM";
    public static final String ISO_YMD = "yyyy-MM-dd";
    public static final String US_Y = "yyyy";
    public static final String US_YM = "MM/yyyy";
    public static final String US_YMD = "MM/dd/yyyy";
    /**
     * These short-named patterns are the ones the parsing chains in getDate, getDateFromAPI and
     * the worksheet readers try, so editing one changes which inputs those chains accept.
     */
    public static final String y = "yyyy";
    public static final String yText = "yyyy年";
    public static final String yMText = "yyyy年MM月";
    public static final String yMdText = "yyyy年MM月dd";
    public static final String yMdText2 = "yyyy年MM月dd日";
    public static final String My = "MM-yyyy";
    public static final String My1 = "MM.yyyy";
    public static final String My2 = "MM/yyyy";
    public static final String MyText = "MM月yyyy年";
    public static final String yM = "yyyy-MM";
    public static final String yM1 = "yyyy.MM";
    public static final String yM2 = "yyyy/MM";
    public static final String yMd = "yyyy-MM-dd";
    public static final String yMdH = "yyyy-MM-dd HH";
    public static final String yMd2 = "yyyy/MM/dd";
    public static final String yMd3 = "yyyy.MM.dd";
    public static final String yMd4 = "dd/MM/yyyy";
    public static final String yMd5 = "dd-MM-yyyy";
    public static final String yMd6 = "dd.MM.yyyy";
    public static final String Md = "MM-dd";
    public static final String Hm = "HH:mm";
    public static final String H = "HH";
    /**
     * 'a' is the AM/PM marker, so the text it prints depends on the locale passed to the
     * formatter. getStr always passes Locale.CHINA.
     */
    public static final String ahm = "ahh:mm";
    public static final String Hms = "HH:mm:ss";
    public static final String yMdFormat = "yyyyMMdd";
    public static final String yMdHm = "yyyy-MM-dd HH:mm";
    public static final String yMdHm2 = "yyyy/MM/dd HH:mm";
    public static final String yMdHm3 = "yyyy-MM-dd HH:mm";
    public static final String yMdHm4 = "yyyy.MM.dd HH:mm";
    public static final String yMdHms = "yyyy-MM-dd HH:mm:ss";
    public static final String yMdHmsS = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String yMdHms2 = "yyyy_MM_dd_HH_mm_ss";
    public static final String yMdHmsS2 = "yyyy-MM-dd-HH-mm-ss-SSS";
    /**
     * Fourteen digits with no separators; the digit count alone marks where each field ends.
     */
    public static final String yMdHms3 = "yyyyMMddHHmmss";
    public static final String yMdHms4 = "yyyy/MM/dd HH:mm:ss";
    public static final String yMdHms5 = "yyyy.MM.dd HH:mm:ss";
    public static final String yMdHm5 = "yyyy年MM月dd日 HH点mm分";
    public static final String yMdHm6 = "yyyy年MM月dd日 HH:mm";
    public static final String yMdHms6 = "yyyy年MM月dd日 HH点mm分ss秒";
    public static final String MdHm = "MM-dd HH:mm";
    public static final String MdHms = "MM-dd HH:mm:ss";
    public static final String MdText = "MM月dd日";
    public static final String MdHmText = "MM月dd日 HH:mm";
    /**
     * Twelve digits, stopping at minutes. getScheduleRcurTime reads this form.
     */
    public static final String yMdHmsNoLine = "yyyyMMddHHmm";
    /**
     * 'T' is a quoted literal. XXX prints the offset with a colon, such as +08:00, while Z in the
     * next pattern prints +0800. These two put no colons between hour, minute and second, unlike
     * yMdTHmsSX, which also has no fraction and no offset.
     */
    public static final String yMdTHmsSZ = "yyyy-MM-dd'T'HHmmss.SSSXXX";
    public static final String yMdTHmsSZ2 = "yyyy-MM-dd'T'HHmmss.SSSZ";
    public static final String yMdTHmsSX = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Zone ID for TimeZone.getTimeZone: a fixed eight-hour offset with no daylight saving, used
     * for every value read from or written for the server.
     */
    public static final String GMT_8 = "GMT+8";

    /**
     * @param d date (日期)
     * @return 今天返回「时:分」，昨天返回「昨天 时:分」，本周返回「星期 时:分」，今年返回「月-日 时:分」，否则返回「年-月-日」
     */
    public static String getFormattedDateStr(Context context, Date d) {
        // A null date gives an empty string rather than an exception.
        if (d == null) {
            return "";
        }

        // "Now" and the target are both split into fields in the default zone. Months are shifted
        // from Calendar's 0-based value to 1–12, and since both sides get the same shift the
        // comparisons below are unaffected.
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(new Date());
        int newYear = newCalendar.get(Calendar.YEAR);
        int newMonth = newCalendar.get(Calendar.MONTH) + 1;
        int newDay = newCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Tests run from most to least specific. Yesterday comes before the same-week test, so a
        // date that is both gets the yesterday label. The week test comes before the same-year
        // test. The yesterday test only checks the day number inside the same year and month.
        // Example: now is the 15th and the target is the 14th at 20:30 of the same month, giving
        // the yesterday string plus " 20:30".
        if (newYear == year && newMonth == month && newDay == day) {
            // today 8:00
            return getStr(d, Hm);
        } else if (newYear == year && newMonth == month && newDay == day + 1) {
            // yestoday 8:00
            return context.getResources().getString(R.string.yesterday) + " " + getStr(d, Hm);
        } else if (isSameWeekWithToday(d)) {
            // 星期一 8:00
            return getWeekStr(context, dayOfWeek) + " " + getStr(d, Hm);
        } else if (newYear == year) {
            // 07-01 8:00
            return getStr(d, MdHm);
        } else {
            // 2015-07-01
            return getStr(d, yMd);
        }
    }

    /**
     * @param d date
     * @return 今天返回「时:分」，其他返回「月-日」
     */
    public static String getFormattedDateMonthDayStr(Context context, Date d) {
        // A null date gives an empty string.
        if (d == null) {
            return "";
        }

        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(new Date());
        int newYear = newCalendar.get(Calendar.YEAR);
        int newMonth = newCalendar.get(Calendar.MONTH) + 1;
        int newDay = newCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Only an exact calendar-day match with now shows the time. Every other date, past or
        // future, shows "MM-dd" with no year.
        if (newYear == year && newMonth == month && newDay == day) {
            //今天显示 8:00
            return getStr(d, Hm);
        }
        //其他显示 07-02
        return getStr(d, Md);
    }

    /**
     * 返回时间所在的阶段：今天、七天之内、本月、某月、某年
     *
     * @param d
     * @return
     */
    public static String getFormattedDateStage(Context context, Date d) {
        // A null date gives an empty string.
        if (d == null) {
            return "";
        }

        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(new Date());
        int newYear = newCalendar.get(Calendar.YEAR);
        int newMonth = newCalendar.get(Calendar.MONTH) + 1;
        int newDay = newCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Checks run in this order: same day; then within six whole days either way, using
        // compareDay's truncated midnight difference (6 days before or after gives 七天之内, 7 does
        // not); then same month; then same year, which returns the unpadded 1-based month such as
        // "3月"; otherwise the year followed by 年.
        if (newYear == year && newMonth == month && newDay == day) {
            //今天
            return "今天";
        } else if (Math.abs(compareDay(new Date(), d)) < 7) {
            //七天之内
            return "七天之内";
        } else if (newYear == year && month == newMonth) {
            //本月
            return "本月";
        } else if (newYear == year) {
            //今年
            return month + "月";
        }

        return year + "年";
    }

    /**
     * @param date
     * @return 根据默认格式从服务器中返回Date
     */
    public static Date getDateFromAPI(String date) {
        // Delegates with yMdHms as the first pattern to try.
        return getDateFromAPI(date, yMdHms);
    }

    /**
     * @param date
     * @param template
     * @return 根据指定格式从服务器返回的时间
     */
    public static Date getDateFromAPI(String date, String template) {
        // Locale.CHINA fixes how the fields are read. The GMT+8 zone makes the server's wall-clock
        // text map to the matching absolute instant, whatever the device zone is.
        SimpleDateFormat sdf = new SimpleDateFormat(template, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone(GMT_8));
        Date resultDate;
        try {
            // parse(String) accepts a matching prefix and ignores any trailing text, so a template
            // covering only the start of the input still succeeds. The fallbacks run only when no
            // prefix matches. Their order is caller template, yMdHmsS, yMdHms, yMdHm, then yMd.
            resultDate = sdf.parse(date);
        } catch (Exception e) {
            sdf = new SimpleDateFormat(yMdHmsS, Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone(GMT_8));
            try {
                resultDate = sdf.parse(date);
            } catch (Exception e1) {
                sdf = new SimpleDateFormat(yMdHms, Locale.CHINA);
                sdf.setTimeZone(TimeZone.getTimeZone(GMT_8));
                try {
                    resultDate = sdf.parse(date);
                } catch (Exception e2) {
                    sdf = new SimpleDateFormat(yMdHm, Locale.CHINA);
                    sdf.setTimeZone(TimeZone.getTimeZone(GMT_8));
                    try {
                        resultDate = sdf.parse(date);
                    } catch (Exception e3) {
                        sdf = new SimpleDateFormat(yMd, Locale.CHINA);
                        sdf.setTimeZone(TimeZone.getTimeZone(GMT_8));
                        try {
                            resultDate = sdf.parse(date);
                        } catch (Exception e4) {
                            // When every pattern fails, the current time is returned rather than
                            // null, so the caller gets "now" for unreadable input.
                            resultDate = new Date();
                            L.e(e2);
                        }
                    }
                }
            }
        }

        return resultDate;
    }


    /**
     * 获取从API返回的getDateStrFromAPI
     * 默认格式为：yyyy-MM-dd HH:mm:ss
     *
     * @param date From API time
     * @return
     */
    public static String getDateStrFromAPI(String date) {
        // Delegates with yMdHms as both the input and output pattern.
        return getDateStrFromAPI(date, yMdHms);
    }

    /**
     * 指定格式
     *
     * @param date
     * @param template
     * @return
     */
    public static String getDateStrFromAPI(String date, String template) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(date)) {
            return "";
        } else {
            // One formatter parses in GMT+8 and then, after its zone is switched to the device
            // default, formats in that zone, so the switch must sit between the two calls.
            // Example: a server value ending "08:00:00" on a device set to UTC comes back ending
            // "00:00:00". For server times before 08:00 the date part also moves back a day.
            SimpleDateFormat sdf = new SimpleDateFormat(template, Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone(GMT_8));
            try {
                Date d = sdf.parse(date);
                sdf.setTimeZone(TimeZone.getDefault());
                return sdf.format(d);
            } catch (ParseException e) {
                // A parse failure gives an empty string, not the original text.
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * 按东八区解析从服务器API返回的时间，转化为本地时区的指定输出格式
     *
     * @param date
     * @param inFormat
     * @param outFromat
     * @return
     */
    public static String getDateStrFromAPI(String date, String inFormat, String outFromat) {
        if (TextUtils.isEmpty(date)) {
            return "";
        } else {
            // Same GMT+8 to device-zone conversion as above, but output goes through a second
            // formatter built from outFromat, so the input and output patterns can differ.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inFormat, Locale.CHINA);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(GMT_8));
            try {
                Date d = simpleDateFormat.parse(date);

                simpleDateFormat = new SimpleDateFormat(outFromat, Locale.CHINA);
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                return simpleDateFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * @param date
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getChinaDateStr(Date date){
        // Delegates with the yMdHms pattern.
        return getChinaDateStr(date,yMdHms);
    }

    /**
     * @param date
     * @param template
     * @return 东八区下template格式的时间
     */
    public static String getChinaDateStr(Date date, String template) {
        // Prints the instant as GMT+8 wall-clock time whatever the device zone is. For the same
        // pattern this is the inverse of getDateFromAPI.
        SimpleDateFormat sdf = new SimpleDateFormat(template, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone(GMT_8));

        return sdf.format(date);
    }


    /**
     * @param date
     * @return 默认格式yyyy-MM-dd HH:mm:ss的时间字符串
     */
    public static String getStr(Date date) {
        return getStr(date, yMdHms);
    }


    /**
     * @param date
     * @param template
     * @return template格式的时间
     */
    public static String getStr(Date date, String template) {
        // Uses the device's default zone, unlike getChinaDateStr, so the same Date can print
        // different text on devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat(template, Locale.CHINA);

        return sdf.format(date);
    }


    /**
     * @param date 时间，为空时取当前时间
     * @param template
     * @param timeZoneId
     * @return 指定时区的时间转化
     */
    public static String getStrByTimeZoneId(Date date, String template, String timeZoneId) {
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a mistyped ID
        // prints UTC times without any error.
        SimpleDateFormat sdf = new SimpleDateFormat(template, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));

        return sdf.format(date != null ? date : new Date());
    }




    /**
     * 按template解析，失败时依次尝试常见格式，全部失败返回当前时间
     *
     * @param d
     * @return 解析得到的时间，d为空时返回null
     */
    public static Date getDate(String d, String template) {
        // Null or empty input is the only case that returns null.
        if (TextUtils.isEmpty(d)) {
            return null;
        } else {
            // Parses in the device's default zone, not GMT+8 as getDateFromAPI does.
            SimpleDateFormat sdf = new SimpleDateFormat(template, Locale.CHINA);
            Date resultDate = null;
            try {
                // The chain order is caller template, patterns with seconds, patterns with
                // minutes, date-only patterns, then year-month patterns. Because parse accepts a
                // prefix, longer patterns must come before shorter ones with the same separators.
                // Moving yMd above yMdHms would make "yyyy-MM-dd HH:mm:ss" input lose its time.
                // Every failure is logged through L.e, so unreadable input produces up to 28 log
                // entries.
                resultDate = sdf.parse(d);
            } catch (Exception e) {
                L.e(e);
                sdf = new SimpleDateFormat(yMdHmsS, Locale.CHINA);
                try {
                    resultDate = sdf.parse(d);
                } catch (Exception e1) {
                    L.e(e1);
                    sdf = new SimpleDateFormat(yMdHms, Locale.CHINA);
                    try {
                        resultDate = sdf.parse(d);
                    } catch (Exception e2) {
                        L.e(e2);
                        sdf = new SimpleDateFormat(yMdHms2, Locale.CHINA);
                        try {
                            resultDate = sdf.parse(d);
                        } catch (Exception e3) {
                            L.e(e3);
                            sdf = new SimpleDateFormat(yMdHms3, Locale.CHINA);
                            // Strict: leniently its abutting digits read "2017-08-31 18:00" as a
                            // date in 2016 (the dashes taken for minus signs).
                            sdf.setLenient(false);
                            try {
                                resultDate = sdf.parse(d);
                            } catch (Exception e4) {
                                L.e(e4);
                                sdf = new SimpleDateFormat(yMdHms4, Locale.CHINA);
                                try {
                                    resultDate = sdf.parse(d);
                                } catch (Exception e5) {
                                    L.e(e5);
                                    sdf = new SimpleDateFormat(yMdHms5, Locale.CHINA);
                                    try {
                                        resultDate = sdf.parse(d);
                                    } catch (Exception e6) {
                                        L.e(e6);
                                        sdf = new SimpleDateFormat(yMdHms6, Locale.CHINA);
                                        try {
                                            resultDate = sdf.parse(d);
                                        } catch (Exception e7) {
                                            L.e(e7);
                                            sdf = new SimpleDateFormat(yMdHm, Locale.CHINA);
                                            try {
                                                resultDate = sdf.parse(d);
                                            } catch (Exception e8) {
                                                L.e(e8);
                                                sdf = new SimpleDateFormat(yMdHm2, Locale.CHINA);
                                                try {
                                                    resultDate = sdf.parse(d);
                                                } catch (Exception e9) {
                                                    L.e(e9);
                                                    sdf = new SimpleDateFormat(yMdHm3, Locale.CHINA);
                                                    try {
                                                        resultDate = sdf.parse(d);
                                                    } catch (Exception e10) {
                                                        L.e(e10);
                                                        sdf = new SimpleDateFormat(yMdHm4, Locale.CHINA);
                                                        try {
                                                            resultDate = sdf.parse(d);
                                                        } catch (Exception e11) {
                                                            L.e(e11);
                                                            sdf = new SimpleDateFormat(yMdHm5, Locale.CHINA);
                                                            try {
                                                                resultDate = sdf.parse(d);
                                                            } catch (Exception e12) {
                                                                L.e(e12);
                                                                sdf = new SimpleDateFormat(yMd, Locale.CHINA);
                                                                sdf.setLenient(false);
                                                                try {
                                                                    resultDate = sdf.parse(d);
                                                                } catch (Exception e13) {
                                                                    L.e(e13);
                                                                    sdf = new SimpleDateFormat(yMd2, Locale.CHINA);
                                                                    sdf.setLenient(false);
                                                                    try {
                                                                        resultDate = sdf.parse(d);
                                                                    } catch (Exception e14) {
                                                                        L.e(e14);
                                                                        sdf = new SimpleDateFormat(yMd3, Locale.CHINA);
                                                                        sdf.setLenient(false);
                                                                        try {
                                                                            resultDate = sdf.parse(d);
                                                                        } catch (Exception e15) {
                                                                            L.e(e15);
                                                                            sdf = new SimpleDateFormat(yMd4, Locale.CHINA);
                                                                            try {
                                                                                resultDate = sdf.parse(d);
                                                                            } catch (Exception e16) {
                                                                                L.e(e16);
                                                                                sdf = new SimpleDateFormat(yMd5, Locale.CHINA);
                                                                                try {
                                                                                    resultDate = sdf.parse(d);
                                                                                } catch (Exception e17) {
                                                                                    L.e(e17);
                                                                                    sdf = new SimpleDateFormat(yMd6, Locale.CHINA);
                                                                                    try {
                                                                                        resultDate = sdf.parse(d);
                                                                                    } catch (Exception e18) {
                                                                                        L.e(e18);
                                                                                        sdf = new SimpleDateFormat(yMdText, Locale.CHINA);
                                                                                        try {
                                                                                            resultDate = sdf.parse(d);
                                                                                        } catch (Exception e19) {
                                                                                            L.e(e19);
                                                                                            sdf = new SimpleDateFormat(yM, Locale.CHINA);
                                                                                            try {
                                                                                                resultDate = sdf.parse(d);
                                                                                            } catch (Exception e20) {
                                                                                                L.e(e20);
                                                                                                sdf = new SimpleDateFormat(yM1, Locale.CHINA);
                                                                                                try {
                                                                                                    resultDate = sdf.parse(d);
                                                                                                } catch (Exception e21) {
                                                                                                    L.e(e21);
                                                                                                    sdf = new SimpleDateFormat(yM2, Locale.CHINA);
                                                                                                    try {
                                                                                                        resultDate = sdf.parse(d);
                                                                                                    } catch (Exception e22) {
                                                                                                        L.e(e22);
                                                                                                        sdf = new SimpleDateFormat(yMText, Locale.CHINA);
                                                                                                        try {
                                                                                                            resultDate = sdf.parse(d);
                                                                                                        } catch (Exception e23) {
                                                                                                            L.e(e23);
                                                                                                            sdf = new SimpleDateFormat(My, Locale.CHINA);
                                                                                                            try {
                                                                                                                resultDate = sdf.parse(d);
                                                                                                            } catch (Exception e24) {
                                                                                                                L.e(e24);
                                                                                                                sdf = new SimpleDateFormat(My1, Locale.CHINA);
                                                                                                                try {
                                                                                                                    resultDate = sdf.parse(d);
                                                                                                                } catch (Exception e25) {
                                                                                                                    L.e(e25);
                                                                                                                    sdf = new SimpleDateFormat(My2, Locale.CHINA);
                                                                                                                    try {
                                                                                                                        resultDate = sdf.parse(d);
                                                                                                                    } catch (Exception e26) {
                                                                                                                        L.e(e26);
                                                                                                                        sdf = new SimpleDateFormat(MyText, Locale.CHINA);
                                                                                                                        try {
                                                                                                                            resultDate = sdf.parse(d);
                                                                                                                        } catch (Exception e27) {
                                                                                                                            L.e(e27);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // resultDate is still null only when all 28 patterns failed, and then the current time
            // stands in.
            if (resultDate == null) {
                resultDate = new Date();
            }

            return resultDate;
        }
    }

    /**
     * @param date
     * @return 判断是否是今天
     */
    public static boolean isToday(Date date) {
        // True when the date falls on the same local calendar day as now, whatever the hour.
        return compareDay(date, new Date()) == 0;
    }


    /**
     * Only the Calendar's instant is used. Its own zone and fields are ignored, and the day is
     * judged in the default zone.
     */
    public static boolean isToday(Calendar date) {
        return isToday(date.getTime());
    }


    /**
     * "Tomorrow" is now plus a fixed 86,400,000 ms, then compared by calendar day.
     */
    public static boolean isTomorrow(Date date) {
        return compareDay(date, addDay(new Date(), 1)) == 0;
    }


    /**
     * "Yesterday" is now minus a fixed 86,400,000 ms, then compared by calendar day.
     */
    public static boolean isYestday(Date date) {
        return compareDay(date, reduceDay(new Date(), 1)) == 0;
    }


    /**
     * count is a long, so count * DAY_TIME_MILLIS is computed in long and cannot overflow int.
     * Negative counts move backwards. Example: count 2 adds 172,800,000 ms.
     */
    public static Date addDay(Date baseDate, long count) {
        return new Date(baseDate.getTime() + count * DAY_TIME_MILLIS);
    }


    /**
     * Subtracts count fixed days of 86,400,000 ms. A negative count moves forward.
     */
    public static Date reduceDay(Date baseDate, long count) {
        return new Date(baseDate.getTime() - count * DAY_TIME_MILLIS);
    }


    /**
     * Same arithmetic as reduceDay.
     */
    public static Date remove(Date baseDate, long count) {
        return new Date(baseDate.getTime() - count * DAY_TIME_MILLIS);
    }


    /**
     * True when the date shares both YEAR and WEEK_OF_YEAR with now, under the default locale's
     * rules for first day of week and minimal days in the first week.
     */
    public static boolean isSameWeekWithToday(Date date) {
        Calendar newCalendar = Calendar.getInstance();
        Calendar birthCalendar = Calendar.getInstance();
        birthCalendar.setTime(date);

        if (newCalendar.get(Calendar.YEAR) == birthCalendar.get(Calendar.YEAR)) {

            if (newCalendar.get(Calendar.WEEK_OF_YEAR) == birthCalendar.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Both instants are cut to local midnight before subtracting, so time of day does not matter.
     * The result is a minus b in days, positive when a is later, with the division truncating
     * toward zero. Example: a at 01:00 three days after b at 23:00 gives 3. Any exception, such as
     * a null argument, is printed and -1 is returned, the same value as a real one-day-earlier
     * result.
     */
    public static int compareDay(Date aDate, Date bDate) {

        int days = -1;

        try {
            Calendar aCal = Calendar.getInstance();
            aCal.setTime(aDate);
            aCal.set(Calendar.HOUR_OF_DAY, 0);
            aCal.set(Calendar.MINUTE, 0);
            aCal.set(Calendar.SECOND, 0);
            aCal.set(Calendar.MILLISECOND, 0);

            Calendar bCal = Calendar.getInstance();
            bCal.setTime(bDate);
            bCal.set(Calendar.HOUR_OF_DAY, 0);
            bCal.set(Calendar.MINUTE, 0);
            bCal.set(Calendar.SECOND, 0);
            bCal.set(Calendar.MILLISECOND, 0);

            days = (int) ((aCal.getTimeInMillis() - bCal.getTimeInMillis()) / DAY_TIME_MILLIS);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return days;

    }



    /**
     * Maps Calendar.DAY_OF_WEEK values (1 = Sunday through 7 = Saturday) to localized full weekday
     * names. Values outside 1–7 keep the Monday string set before the switch.
     */
    public static String getWeekStr(Context context, int dayOfWeek) {
        String value = context.getResources().getString(R.string.full_monday);

        switch (dayOfWeek) {
            case 1:
                value = context.getResources().getString(R.string.full_sunday);
                break;

            case 2:
                value = context.getResources().getString(R.string.full_monday);
                break;

            case 3:
                value = context.getResources().getString(R.string.full_tuesday);
                break;

            case 4:
                value = context.getResources().getString(R.string.full_wednesday);
                break;

            case 5:
                value = context.getResources().getString(R.string.full_thursday);
                break;

            case 6:
                value = context.getResources().getString(R.string.full_friday);
                break;

            case 7:
                value = context.getResources().getString(R.string.full_saturday);
                break;
        }

        return value;
    }


    /**
     * A null on either side gives false. Only the YEAR fields are compared, each in its own
     * Calendar's zone.
     */
    public static boolean isSameYear(Calendar a, Calendar b) {

        if (a != null && b != null) {

            if (a.get(Calendar.YEAR) == b.get(Calendar.YEAR)) {
                return true;
            }

        }

        return false;

    }


    /**
     * Builds Calendars in the default zone so the year is judged as local time. Nulls give false.
     */
    public static boolean isSameYear(Date a, Date b) {
        if (a != null && b != null) {

            Calendar aCal = Calendar.getInstance();
            aCal.setTime(a);

            Calendar bDate = Calendar.getInstance();
            bDate.setTime(b);

            return isSameYear(aCal, bDate);

        } else {
            return false;
        }
    }


    /**
     * Returns a pattern, not formatted text: "MM-dd" when both are in the same year, otherwise
     * "yyyy-MM-dd". Null arguments also give the full pattern.
     */
    public static String getPostDateFormat(Calendar a, Calendar b) {
        if (isSameYear(a, b)) {
            return Md;
        } else {
            return "yyyy-MM-dd";
        }
    }


    /**
     * Formats as "MM-dd" and takes characters 3 and 4, the two-digit day, so "07-05" gives "05".
     * The zero-padded month keeps the day at a fixed offset.
     */
    public static String getDayStr(Date date) {
        String desc = getStr(date, Md);

        if (desc != null) {
            return desc.substring(3, 5);
        } else {
            return "";
        }
    }


    /**
     * Passes fresh Calendars to the Calendar overload, so the caller's objects are never touched
     * even though that overload changes its arguments' week start. Nulls give false.
     */
    public static boolean isSameWeek(Date a, Date b) {

        if (a != null && b != null) {

            Calendar aCal = Calendar.getInstance();
            Calendar bCal = Calendar.getInstance();
            aCal.setTime(a);
            bCal.setTime(b);

            return isSameWeek(aCal, bCal);

        } else {
            return false;
        }

    }


    /**
     * Shifts DAY_OF_WEEK from 1–7 (Sunday first) to 0–6 with Sunday 0. Sunday 1 gives (1 + 6) % 7
     * = 0, Monday 2 gives 1, Saturday 7 gives 6. Null also gives 0, the same as Sunday.
     */
    public static int getDayOfWeek(Date date) {
        if (date == null) {
            return 0;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int weekday = cal.get(Calendar.DAY_OF_WEEK);

            return (weekday + 6) % 7;// 所有DAY_OF_WEEK减去1 Date星期是从周日开始0-6
        }
    }


    /**
     * Same shift, then Sunday's 0 becomes 7, so Monday is 1 and Sunday is 7. Null gives 0, which
     * is outside that range.
     */
    public static int getChinaDayOfWeek(Date date) {
        if (date == null) {
            return 0;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int weekday = cal.get(Calendar.DAY_OF_WEEK);

            int result = (weekday + 6) % 7;// 所有DAY_OF_WEEK减去1
            // Date星期是从周日开始0-6
            if (result > 0) {
                return result;
            } else {
                return 7;
            }
        }
    }


    /**
     * Null gives 0, the same value as January.
     */
    public static int getMonth(Date date) {
        if (date == null) {
            return 0;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.MONTH);// 0-11
        }
    }


    /**
     * Null gives 0. Otherwise the year is read in the default zone.
     */
    public static int getYear(Date date) {
        if (date == null) {
            return 0;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.YEAR);
        }
    }


    /**
     * Moves by the gap between the locale's first weekday and the date's weekday, keeping the time
     * of day. Example with Sunday as first day: a Wednesday (4) moves by 1 − 4 = −3 days.
     */
    public static Calendar getFirstDayOfWeek(Date date) {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(date);

        newCalendar.add(Calendar.DAY_OF_WEEK, newCalendar.getFirstDayOfWeek() - newCalendar.get(Calendar.DAY_OF_WEEK));

        return newCalendar;
    }


    /**
     * Adds one week first, then applies the same weekday offset as getFirstDayOfWeek.
     */
    public static Calendar getFirstDayOfNextWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        calendar.add(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }


    /**
     * Works on a clone, so the caller's Calendar is unchanged. It adds six calendar days, so it
     * gives a week's last day only when the input is already the week's first day. Null gives
     * null.
     */
    public static Calendar getLastDayOfWeek(Calendar calendarParm) {
        if (calendarParm == null) {
            return null;
        }
        Calendar newCalendar = (Calendar) calendarParm.clone();
        newCalendar.add(Calendar.DAY_OF_YEAR, 6);
        return newCalendar;
    }


    /**
     * Adding a month clamps the day to the new month's length (the 31st plus one month in a 30-day
     * month lands on the 30th). The day is then set to that month's maximum, and the time of day
     * is kept.
     */
    public static Date getLastDayOfNextMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, +1);
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();

    }


    /**
     * Sets the day to the month's length, for example 29 in a leap February, keeping the time of
     * day.
     */
    public static Date getLastDayOfThisMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();

    }

    /**
     * getActualMinimum(DAY_OF_MONTH) is 1 for the Gregorian calendar. The time of day is kept.
     */
    public static Date getFirstDayOfNextMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, +1);
        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTime();

    }


    /**
     * getOffset includes any daylight saving in force right now, and integer division truncates. A
     * +5:30 zone gives 5 and a −3:30 zone gives −3.
     */
    public static int getCurTimeZone() {

        TimeZone tz = TimeZone.getDefault();

        int zone = tz.getRawOffset() / 1000 / 60 / 60;
        return tz.getOffset(System.currentTimeMillis()) / 1000 / 60 / 60;
    }


    /**
     * Parsed in the default zone. True when the time is at most 300,000 ms (five minutes) before
     * now, and also for any future time, because the difference is then negative. Unparseable text
     * gives false.
     */
    public static boolean compareTimeWithCur(String appleTime) {

        SimpleDateFormat sdf = new SimpleDateFormat(yMdHmsS);
        try {

            Date appleDate = sdf.parse(appleTime);

            long curTime = System.currentTimeMillis();

            long subTime = curTime - appleDate.getTime();
            if (subTime <= 5 * 60 * 1000) {

                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Prints in the default zone and default locale, unlike getStr, which fixes Locale.CHINA.
     */
    public static String convertLongToStr(long millis) {

        SimpleDateFormat sdf = new SimpleDateFormat(yMdHmsS);
        Date date = new Date(millis);

        return sdf.format(date);

    }


    /**
     * Rewrites twelve-digit yMdHmsNoLine text as "yyyy-MM-dd HH:mm". Unparseable input is returned
     * as given, and empty input gives an empty string.
     */
    public static String getScheduleRcurTime(String originTime) {

        if (TextUtils.isEmpty(originTime)) {
            return "";
        } else {

            SimpleDateFormat df = new SimpleDateFormat(yMdHmsNoLine);
            SimpleDateFormat displayDf = new SimpleDateFormat(yMdHm3);
            Date date = null;
            try {
                date = df.parse(originTime);

                return displayDf.format(date);

            } catch (ParseException e) {

                e.printStackTrace();
            }

            return originTime;

        }

    }


    /**
     * Only the first ten characters of each string are parsed, so the template must describe that
     * prefix, such as yMd. Strings shorter than ten characters throw
     * StringIndexOutOfBoundsException, which is not caught here. The result is the absolute
     * difference in whole days, truncated, so 36 hours gives 1. A parse failure gives 0.
     */
    public static int getDaysTowDateDuring(String beginDate, String endDate, String template) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(template);

        Date begin;
        int days = 0;
        try {
            begin = dateFormat.parse(beginDate.substring(0, 10));
            Date end = dateFormat.parse(endDate.substring(0, 10));

            days = (int) (Math.abs(end.getTime() - begin.getTime()) / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }


    /**
     * Parses with one pattern and prints with another in the default zone. Any parse failure gives
     * an empty string.
     */
    public static String getTaskStartEndTime(String orgTime, String orgFotmat, String taggetFormat) {
        SimpleDateFormat df = new SimpleDateFormat(orgFotmat);
        SimpleDateFormat displayDf = new SimpleDateFormat(taggetFormat);
        Date date = null;
        try {
            date = df.parse(orgTime);

            return displayDf.format(date);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return "";
    }


    /**
     * True when end is strictly later than start, and false when they are equal. When either
     * string fails to parse the method returns true.
     */
    public static boolean checkStartEndTime(String startTime, String endTime, String format) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        Date begin;
        try {
            begin = dateFormat.parse(startTime);
            Date end = dateFormat.parse(endTime);

            long subTime = end.getTime() - begin.getTime();
            if (subTime <= 0) {

                return false;
            }
            return true;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return true;
    }


    /**
     * Splits milliseconds by truncating division: 3,725,000 ms is 3,725 s, giving "1:02:05", while
     * 65,000 ms gives "01:05". Hours are neither padded nor capped at 24.
     */
    public static String durationToTime(long duration) {

        long seconds = (duration / 1000) % 60;
        long minutes = ((duration / 1000) / 60) % 60;
        long hours = ((duration / 1000) / 60) / 60;

        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }

    }


    public static int getTaskGanttBarWidth(String taskStartTime, String taskDeadLineDate, String taskCompleteTime, boolean watchedWeekends,
                                           int daySquareWidth, int zoom) {

        int widthSquare = 0;

        if (!StringUtil.isBlank(taskStartTime)) {
            Calendar startTask = Calendar.getInstance();
            Date date = DateUtil.getDate(taskStartTime, DateUtil.yMdHms);
            startTask.setTime(date);
        }

        // Check if due date blank
        if (!StringUtil.isBlank(taskDeadLineDate)) {
            Calendar dueDate = Calendar.getInstance();
            Date date = DateUtil.getDate(taskDeadLineDate, DateUtil.yMdHms);
            dueDate.setTime(date);
        }

        return widthSquare;
    }


    /**
     * Same order of checks as getFormattedDateStr, but returns only a label: today, yesterday,
     * this week, then "MM-dd" within the current year or the full date otherwise. Null gives an
     * empty string.
     */
    public static String getCheckPendingDate(Context context,Date date){
        if (date == null) {
            return "";
        }

        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(new Date());
        int newYear = newCalendar.get(Calendar.YEAR);
        int newMonth = newCalendar.get(Calendar.MONTH) + 1;
        int newDay = newCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Yesterday is tested before this week, so a date that is both gets the yesterday label.
        if (newYear == year && newMonth == month && newDay == day) {
            // today
            return context.getResources().getString(R.string.today);
        } else if (newYear == year && newMonth == month && newDay == day + 1) {
            // yestoday
            return context.getResources().getString(R.string.yesterday);
        } else if (isSameWeekWithToday(date)) {
            // this week
            return context.getResources().getString(R.string.this_week);
        } else if (newYear == year) {
            // 07-01
            return getStr(date, Md);
        } else {
            // 2015-07-01
            return getStr(date, yMd);
        }
    }

    /**
     * 「大于」返回正值「等于」返回零值「小于」返回负值
     *
     * @param time1
     * @param time2
     * @return
     */
    public static int compareTime(String time1, String time2) {
        // Parsed as yMdHms in the default zone. The result is the sign of Date.compareTo, positive
        // when time1 is later. Any failure, parsing included, is logged and gives 0, the same as
        // equal times.
        int result = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(yMdHms);
        try {
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            if (date1 != null) {
                result = date1.compareTo(date2);
            }
        } catch (Exception e) {
            L.e(e);
        }


        return result;
    }


    /**
     * Both are cut to local midnight, and the absolute whole-day difference is returned, so
     * argument order does not matter. Example: 23:59 on one day and 00:01 on the next gives 1.
     */
    public static int differentDays(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        cal1.set(Calendar.HOUR_OF_DAY,0);
        cal1.set(Calendar.MINUTE,0);
        cal1.set(Calendar.SECOND,0);
        cal1.set(Calendar.MILLISECOND,0);

        cal2.set(Calendar.HOUR_OF_DAY,0);
        cal2.set(Calendar.MINUTE,0);
        cal2.set(Calendar.SECOND,0);
        cal2.set(Calendar.MILLISECOND,0);

        int offset = (int) ((cal2.getTime().getTime() - cal1.getTime().getTime()) / DateUtil.DAY_TIME_MILLIS);
        return Math.abs(offset);
    }


    /**
     * Compares only DAY_OF_MONTH, against today and then against tomorrow's. A match with today
     * gives 今天, a match with tomorrow gives 明天, and every other date gives 昨天. Month and year are
     * never compared.
     */
    public static String getYTMStr(Date date) {
        String desc = "";

        Calendar work = Calendar.getInstance();
        Calendar current = Calendar.getInstance();
        work.setTime(date);

        int workDay = work.get(Calendar.DAY_OF_MONTH);
        int currentDay = current.get(Calendar.DAY_OF_MONTH);
        if (workDay == currentDay) {
            desc = "今天";
        } else {
            current.add(Calendar.DAY_OF_MONTH, 1);
            workDay = work.get(Calendar.DAY_OF_MONTH);
            currentDay = current.get(Calendar.DAY_OF_MONTH);
            if (workDay == currentDay) {
                desc = "明天";
            } else {
                desc = "昨天";
            }
        }

        return desc;
    }

    /**
     * 「大于」返回正值
     * 「等于」返回0值
     * 「小于」返回负值
     *
     * @param time1
     * @param time2
     * @param formate
     * @return
     */
    public static int compareTime(String time1, String time2, String formate) {
        // Same as the two-argument version but uses the caller's pattern, and only ParseException
        // is caught here.
        int result = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(formate);
        try {
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            if (date1 != null) {
                result = date1.compareTo(date2);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The current time with Monday as the first day of the week, which changes WEEK_OF_YEAR and
     * weekday arithmetic done on the returned object.
     */
    public static Calendar getFirstDayOfMondayCalendar() {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        return newCalendar;
    }

    // 获取指定日期 月份的第一天 时分秒归零
    public static String getBeginDayOfMonth(Date date, String format) {
        long now = date.getTime();

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Moves to day 1 at 00:00:00.000 in the default zone, then prints with the caller's
        // pattern in the default locale.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        SimpleDateFormat formater = new SimpleDateFormat(format);
        return formater.format(cal.getTime());
    }

    // 获取指定日期 月份的最后一天，注意已经到了 23:59:59 秒
    public static String getEndDayOfMonth(Date date, String format) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // getActualMaximum reads the month's real length, for example 30 or 29, and the time is
        // set to that day's last millisecond.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        SimpleDateFormat formater = new SimpleDateFormat(format);
        return formater.format(cal.getTime());
    }


    // 某些时区不使用Dst（日光节约时间），直接跳过计算dst时间
    public static boolean isUseDst(TimeZone timeZonez) {
        // False for fixed-offset zones such as GMT+8. For those zones the DST scans below would
        // find no irregular day and return null.
        return timeZonez.useDaylightTime();
    }

    /**
     * 获取时区当年的dst开始时间
     */
    public static Calendar getDayStartClendar(TimeZone mTimeZone) {

        //指定时区设置系统时间
        Calendar firstDate = Calendar.getInstance(mTimeZone);
        // The scan starts at 1 January, 00:00, of the current year in the given zone.
        firstDate.set(Calendar.MONTH, Calendar.JANUARY);
        firstDate.set(Calendar.DAY_OF_MONTH, 1);
        firstDate.set(Calendar.HOUR_OF_DAY, 0);
        firstDate.set(Calendar.MINUTE, 0);
        firstDate.set(Calendar.MILLISECOND, 0);
        //获取一年后的操作系统时间
        Calendar lastDate = Calendar.getInstance(mTimeZone);
        // The end bound is 1 January of the following year, so at most about 366 steps are taken.
        lastDate.add(Calendar.YEAR, 1);
        lastDate.set(Calendar.MONTH, Calendar.JANUARY);
        lastDate.set(Calendar.DAY_OF_MONTH, 1);
        lastDate.set(Calendar.HOUR_OF_DAY, 0);
        lastDate.set(Calendar.MINUTE, 0);
        lastDate.set(Calendar.MILLISECOND, 0);
        long oneDayTime = 24 * 60 * 60 * 1000;
        long currentTime;
        long nextDay;
        // Steps one calendar day at a time. Calendar.add keeps the wall-clock time, so a normal
        // day moves 86,400,000 ms, while a day holding a DST switch moves 23 or 25 hours and
        // leaves a nonzero remainder. The first such day is returned as a Calendar set to the
        // midnight that starts it. If the zone has no switch that year, the result is null.
        while (firstDate.getTimeInMillis() < lastDate.getTimeInMillis()) {
            currentTime = firstDate.getTimeInMillis();
            firstDate.add(Calendar.DAY_OF_MONTH, 1);
            nextDay = firstDate.getTimeInMillis();
            if ((nextDay - currentTime) % oneDayTime != 0) {
                Calendar tempCalendar = Calendar.getInstance(mTimeZone);
                tempCalendar.setTimeInMillis(currentTime);
                return tempCalendar;
            }
        }
        return null;
    }

    /**
     * 获取时区当年的dst结束时间
     */
    public static Calendar getDayEndClendar(TimeZone mTimeZone) {

        //指定时区设置系统时间
        Calendar firstDate = Calendar.getInstance(mTimeZone);
        firstDate.set(Calendar.MONTH, Calendar.JANUARY);
        firstDate.set(Calendar.DAY_OF_MONTH, 1);
        firstDate.set(Calendar.HOUR_OF_DAY, 0);
        firstDate.set(Calendar.MINUTE, 0);
        firstDate.set(Calendar.MILLISECOND, 0);
        //获取一年后的操作系统时间
        Calendar lastDate = Calendar.getInstance(mTimeZone);
        lastDate.add(Calendar.YEAR, 1);
        lastDate.set(Calendar.MONTH, Calendar.JANUARY);
        lastDate.set(Calendar.DAY_OF_MONTH, 1);
        lastDate.set(Calendar.HOUR_OF_DAY, 0);
        lastDate.set(Calendar.MINUTE, 0);
        lastDate.set(Calendar.MILLISECOND, 0);
        long oneDayTime = 24 * 60 * 60 * 1000;
        long currentTime;
        long nextDay;
        // Counts irregular days found so far. The second one found in the year is returned.
        int next = 0;
        while (firstDate.getTimeInMillis() < lastDate.getTimeInMillis()) {
            currentTime = firstDate.getTimeInMillis();
            firstDate.add(Calendar.DAY_OF_MONTH, 1);
            nextDay = firstDate.getTimeInMillis();
            if ((nextDay - currentTime) % oneDayTime != 0) {
                Calendar tempCalendar = Calendar.getInstance(mTimeZone);
                tempCalendar.setTimeInMillis(currentTime);
                // The first irregular day is skipped and the second is returned, so a zone with
                // one switch into and one out of daylight saving yields the later switch.
                if (next == 1) return tempCalendar;
                next++;
            }
        }
        return null;
    }

    /**
     * 获取系统时间下一年的dst开始时间
     *
     * @param mTimeZone
     * @return
     */
    public static Calendar getNextYearDayStartClendar(TimeZone mTimeZone) {

        //指定时区设置系统时间
        Calendar fistDate = Calendar.getInstance(mTimeZone);
        //获取一年后的操作系统时间
        fistDate.add(Calendar.YEAR, 1);
        // Same scan as getDayStartClendar, shifted one year: from next 1 January up to the
        // following 1 January.
        fistDate.set(Calendar.MONTH, Calendar.JANUARY);
        fistDate.set(Calendar.DAY_OF_MONTH, 1);
        fistDate.set(Calendar.HOUR_OF_DAY, 0);
        fistDate.set(Calendar.MINUTE, 0);
        fistDate.set(Calendar.MILLISECOND, 0);
        Calendar lastDate = Calendar.getInstance(mTimeZone);
        //指定操作系统时间
        lastDate.add(Calendar.YEAR, 2);
        lastDate.set(Calendar.MONTH, Calendar.JANUARY);
        lastDate.set(Calendar.DAY_OF_MONTH, 1);
        lastDate.set(Calendar.HOUR_OF_DAY, 0);
        lastDate.set(Calendar.MINUTE, 0);
        lastDate.set(Calendar.MILLISECOND, 0);
        long oneDayTime = 24 * 60 * 60 * 1000;
        long currentTime;
        long nextDay;
        while (fistDate.getTimeInMillis() < lastDate.getTimeInMillis()) {
            currentTime = fistDate.getTimeInMillis();
            fistDate.add(Calendar.DAY_OF_MONTH, 1);
            nextDay = fistDate.getTimeInMillis();
            if ((nextDay - currentTime) % oneDayTime != 0) {
                Calendar tempCalendar = Calendar.getInstance(mTimeZone);
                tempCalendar.setTimeInMillis(currentTime);
                return tempCalendar;
            }
        }
        return null;
    }


    /**
     * 相差的整年数，不足为0
     *
     * @param dateStart
     * @param dateend
     * @return
     */
    public static int getYearBetween(Calendar dateStart, Calendar dateend) {

        // Whole years: the raw year difference, minus one when the end's month and day have not
        // reached the start's. Example: start month index 4 day 20, end the next year at month 4
        // day 19 gives year 1, month 0, day −1, so the year drops to 0. This step moves dateend
        // forward one day in place. If its date becomes 1, meaning the end was a month's last day
        // (start on 29 February, end on 28 February), the year still counts. Negative results are
        // clamped to 0.
        int year = dateend.get(Calendar.YEAR) - dateStart.get(Calendar.YEAR);
        int month = dateend.get(Calendar.MONTH) - dateStart.get(Calendar.MONTH);
        int day = dateend.get(Calendar.DATE) - dateStart.get(Calendar.DATE);
        if (month >= 0) {
            if (month == 0 && day < 0) {
                dateend.set(Calendar.DAY_OF_MONTH, dateend.get(Calendar.DATE) + 1);
                if (day == -1 && dateend.get(Calendar.DATE) == 1) {
                } else {
                    --year;
                }
            }
        } else {
            --year;
        }
        return year < 0 ? 0 : year;
    }

    /**
     * 返回保留小数位的年数
     *
     * @param dateStart
     * @param dateend
     * @return
     */
    public static String getNewYearBetween(Calendar dateStart, Calendar dateend, int dot) {
        // The millisecond gap is divided by 365 × 86,400,000 = 31,536,000,000 and truncated to dot
        // decimal places, and the sign is added back as "-". Example: 547.5 days is 47,304,000,000
        // ms, which is 1.5, so dot 2 gives "1.50".
        long diff = dateend.getTimeInMillis() - dateStart.getTimeInMillis();
        boolean add = false;
        if(diff < 0){//可能是计划时间反转了
            add = true;
        }
        diff = Math.abs(diff);
        BigDecimal bigDecimal = new BigDecimal("365");
        bigDecimal = bigDecimal.multiply(new BigDecimal("1000").multiply(new BigDecimal("60")).multiply(new BigDecimal("60")).multiply(new BigDecimal("24")));
        bigDecimal = new BigDecimal(diff).divide(bigDecimal, dot, BigDecimal.ROUND_DOWN);
        String result = formatDot(bigDecimal.toString(), dot);

        return add ? "-" + result : result;
    }

    /**
     * 返回保留小数位的月
     *
     * @param dateStart
     * @param dateend
     * @return
     */
    public static String getNewMonthBetween(Calendar dateStart, Calendar dateend, int dot) {
        // Months are fixed 30-day spans of 2,592,000,000 ms, truncated to dot places. Example: 45
        // days with dot 2 gives "1.50". The sign is added back when end precedes start.
        long diff = dateend.getTimeInMillis() - dateStart.getTimeInMillis();
        boolean add = false;
        if(diff < 0){//可能是计划时间反转了
            add = true;
        }
        diff = Math.abs(diff);
        BigDecimal bigDecimal = new BigDecimal("30");
        bigDecimal = bigDecimal.multiply(new BigDecimal("1000").multiply(new BigDecimal("60")).multiply(new BigDecimal("60")).multiply(new BigDecimal("24")));
        bigDecimal = new BigDecimal(diff).divide(bigDecimal, dot, BigDecimal.ROUND_DOWN);
        String result = formatDot(bigDecimal.toString(), dot);
        return add ? "-" + result : result;
    }

    /**
     * Builds "###0" plus a point and dot zeros, so dot 2 gives "###0.00" and dot 0 gives "###0"
     * with no decimal point. DecimalFormat prints with the default locale's decimal separator.
     * Text that BigDecimal cannot read is returned unchanged.
     */
    public static String formatDot(String indata, int dot) {
        DecimalFormat df = null;//格式化
        StringBuilder builder = new StringBuilder();
        builder.append("###0");
        if (dot > 0) {
            builder.append(".");
            for (int i = 0; i < dot; i++) {
                builder.append("0");
            }
        }
        df = new DecimalFormat(builder.toString());

        String result = indata;
        try {
            result = df.format(new BigDecimal(indata));//保留dot位小数
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gets the month between.
     *
     * @param dateStart the date start
     * @param dateend   the dateend
     * @return the month between, 不足为0
     */
    public static int getMonthBetween(Calendar dateStart, Calendar dateend) {
        // Starts from getYearBetween, which may already have moved dateend forward one day, so
        // month and day are read after that change. It adds twelve per year plus the month
        // difference, or 12 plus the difference when the month has not advanced, then subtracts
        // one when the day of month is not reached. Example: start month index 10 day 5, end next
        // year at month index 1 day 5 gives 0 years, then 11 − 10 + 1 + 1 = 3.
        int year = getYearBetween(dateStart, dateend);

        int zeroNum = 0;
        int month = dateend.get(Calendar.MONTH) - dateStart.get(Calendar.MONTH);
        int day = dateend.get(Calendar.DATE) - dateStart.get(Calendar.DATE);
        zeroNum += year * 12;

        if (month > 0 || (month == 0 && day >= 0)) {
            zeroNum += month;
            if (day < 0) {
                --zeroNum;
            }
        } else {
            zeroNum += (11 - dateStart.get(Calendar.MONTH) + dateend.get(Calendar.MONTH) + 1);
            if (day < 0) {
                --zeroNum;
            }
        }

        return zeroNum < 0 ? 0 : zeroNum;
    }

    /**
     * Gets the day between.
     *
     * @param dateStart the date start
     * @param dateEnd   the date end
     * @return the day between
     */
    public static int getDaysBetween(Calendar dateStart, Calendar dateEnd) {
        // Elapsed milliseconds divided by 86,400,000 and truncated toward zero. The result is
        // negative when end is before start.
        long diff = (dateEnd.getTimeInMillis() - dateStart.getTimeInMillis()) / (1000 * 3600 * 24);
        return (int) diff;
    }


    /**
     * Gets the Days between.
     *
     * @param dateStart the date start
     * @param dateEnd   the date end
     * @return the day between with week days
     */
    public static String getNewDaysBetween(Calendar dateStart, Calendar dateEnd, int dot, String weekDays) {
        // When end precedes start the two are swapped so the weekday walk moves forward, and the
        // result gets a leading "-". Example: 36 hours apart, no weekDays, dot 1 gives 129,600,000
        // / 86,400,000 = 1.5, printed as "1.5".
        long diff = dateEnd.getTimeInMillis() - dateStart.getTimeInMillis();

        if(diff < 0){//可能是计划时间反转了
            Calendar temp = dateStart;
            dateStart = dateEnd;
            dateEnd = temp;
        }

        boolean add = false;

        if(diff < 0){
            add = true;
        }
        diff = Math.abs(diff);
        BigDecimal minuteBg = new BigDecimal(diff);
        // weekDays holds the digits 1–7 (Monday 1 to Sunday 7, as given by getChWeekByDayOfWeek),
        // matched with String.contains, so "135" selects Monday, Wednesday and Friday. When it is
        // set, only time on those days counts.
        if (!TextUtils.isEmpty(weekDays) && weekDays.length() > 0) {//如果选择了特定的周几
            minuteBg = getMinutesByWeekDays(dateStart, dateEnd, weekDays);
        }
        String houseMinute = minuteBg.divide(new BigDecimal("1000").multiply(new BigDecimal("60")).multiply(new BigDecimal("60")).multiply(new BigDecimal("24")), dot, BigDecimal.ROUND_DOWN).toString();
        houseMinute = formatDot(houseMinute, dot);
        return add ? "-" + houseMinute : houseMinute;
    }

    /**
     * 只统计weekDays中包含的星期几，返回之间相差的毫秒数
     * @param dateStart
     * @param dateEnd
     * @param weekDays
     * @return
     */
    private static BigDecimal getMinutesByWeekDays(Calendar dateStart, Calendar dateEnd, String weekDays) {
        // Adds minutes on the selected days: the first day from the start time to midnight, middle
        // days 1,440 each, and the last day from midnight to the end time. The total is returned
        // in milliseconds. Example: start Monday 22:00, end Wednesday 02:30, weekDays "123" gives
        // 120 + 1,440 + 150 = 1,710 minutes, which is 102,600,000 ms.
        int result = 0;
        int days = getDiffDays(dateStart, dateEnd);
        // The walker starts at the start instant. Each add of one DAY_OF_MONTH keeps the time, so
        // its weekday advances once per loop pass.
        Calendar temp = Calendar.getInstance();
        temp.setTime(dateStart.getTime());
        for (int i = 0; i < days + 1; i++) {
                if (weekDays.contains(String.valueOf(getChWeekByDayOfWeek(temp.get(Calendar.DAY_OF_WEEK))))) {
                    if (i == 0) {
                        result = days == 0 ? dateEnd.get(Calendar.HOUR_OF_DAY) * 60 + dateEnd.get(Calendar.MINUTE) : 24 * 60;
                        result -= dateStart.get(Calendar.HOUR_OF_DAY) * 60 + dateStart.get(Calendar.MINUTE);
                    } else if (i == days) {
                        int hour = dateEnd.get(Calendar.HOUR_OF_DAY);
                        result += dateEnd.get(Calendar.HOUR_OF_DAY) * 60 + dateEnd.get(Calendar.MINUTE);
                    } else {
                        result += 24 * 60;
                    }
                }
                temp.add(Calendar.DAY_OF_MONTH, 1);
        }
        return new BigDecimal(result).multiply(new BigDecimal("60")).multiply(new BigDecimal("1000"));
    }

    /**
     * @return the diff days of two calendars, cal1 being expected not after cal2
     */
    private static int getDiffDays(Calendar cal1, Calendar cal2) {
        if (cal1.getTimeInMillis() > cal2.getTimeInMillis()) {
            cal1 = cal2;
        }

        // cal1 is in previous year, cal2 is in next year
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);

        if (year1 != year2) {
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    // 闰年
                {
                    timeDistance += 366;
                } else    // 不是闰年
                {
                    timeDistance += 365;
                }
            }

            return timeDistance + (day2 - day1);
        } else {
            return Math.abs(day2 - day1);
        }
    }


    /**
     * Gets the hours between.
     *
     * @param dateStart the date start
     * @param dateend   the dateend
     * @return the hours between, 不足为0
     */
    public static int getHoursBetween(Calendar dateStart, Calendar dateend) {
        // Elapsed whole hours, truncated, with negative gaps clamped to 0.
        int diff = (int) ((dateend.getTimeInMillis() - dateStart.getTimeInMillis()) / (1000 * 3600));
        return diff < 0 ? 0 : diff;
    }


    /**
     * 返回保留多位小数的小时数（过滤多余week天）
     *
     * @param dateStart
     * @param dateend
     * @param dot
     * @return
     */
    public static String getNewHoursBetween(Calendar dateStart, Calendar dateend, int dot, String weekDays) {
        // Swaps reversed arguments so both the millisecond path and the weekday path run forward,
        // then divides by 3,600,000. Example: 90 minutes with dot 1 gives "1.5", or "-1.5" when
        // reversed.
        long diff = dateend.getTimeInMillis() - dateStart.getTimeInMillis();
        boolean add = false;
        if(diff < 0){//可能是计划时间反转了
            Calendar temp = dateStart;
            dateStart = dateend;
            dateend = temp;
            add = true;
        }
        diff = Math.abs(diff);
        BigDecimal bigDecimal = new BigDecimal(diff);
        if (!TextUtils.isEmpty(weekDays) && weekDays.length() > 0){
            bigDecimal = getMinutesByWeekDays(dateStart, dateend, weekDays);
        }
        bigDecimal = bigDecimal.divide(new BigDecimal("1000").multiply(new BigDecimal("60")).multiply(new BigDecimal("60")), dot, BigDecimal.ROUND_DOWN);
        String result = formatDot(bigDecimal.toString(), dot);
        return add ? "-" + result : result;
    }

    /**
     * 返回保留小数位的分钟数
     *
     * @param dateStart
     * @param dateend
     * @param dot
     * @return
     */
    public static String getNewMinuteBetween(Calendar dateStart, Calendar dateend, int dot, String weekDays) {
        // Same flow as getNewHoursBetween but divides by 60,000. Example: 90 seconds with dot 1
        // gives "1.5".
        long diff = dateend.getTimeInMillis() - dateStart.getTimeInMillis();
        boolean add = false;
        if(diff < 0){//可能是计划时间反转了
            Calendar temp = dateStart;
            dateStart = dateend;
            dateend = temp;
            add = true;
        }
        diff = Math.abs(diff);
        BigDecimal bigDecimal = new BigDecimal(diff);
        if (!TextUtils.isEmpty(weekDays) && weekDays.length() > 0){
            bigDecimal = getMinutesByWeekDays(dateStart, dateend, weekDays);
        }
        bigDecimal = bigDecimal.divide(new BigDecimal("1000").multiply(new BigDecimal("60")), dot, BigDecimal.ROUND_DOWN);
        String result = formatDot(bigDecimal.toString(), dot);
        return add ? "-" + result : result;
    }


    /**
     * Gets the minute between.
     *
     * @param dateStart the date start
     * @param dateend   the dateend
     * @return the minute between
     */
    public static int getMinuteBetween(Calendar dateStart, Calendar dateend) {
        // Elapsed whole minutes, truncated, with negative gaps clamped to 0.
        int diff = (int) ((dateend.getTimeInMillis() - dateStart.getTimeInMillis()) / (1000 * 60));
        return diff < 0 ? 0 : diff;
    }

    /**
     * Checks if value is at same Quarter as target.
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if value is at same Quarter as target
     */
    public static boolean isQuarter(Calendar value, Calendar target) {
        // The year must match first, so the same quarter in different years is not counted as
        // equal.
        boolean isQuarter = (value.get(Calendar.YEAR) == target.get(Calendar.YEAR));
        if (!isQuarter) return false;

        isQuarter = getQuarter(value) == getQuarter(target);
        return isQuarter;
    }

    /**
     * 返回所在季度（1-4）
     *
     * @param calendar
     * @return
     */
    public static int getQuarter(Calendar calendar) {
        // MONTH 0–2 gives 1, 3–5 gives 2, 6–8 gives 3 and 9–11 gives 4.
        int month = calendar.get(Calendar.MONTH);
        if (month >= Calendar.JANUARY && month <= Calendar.MARCH) {
            return 1;
        } else if (month >= Calendar.APRIL && month <= Calendar.JUNE) {
            return 2;
        } else if (month >= Calendar.JULY && month <= Calendar.SEPTEMBER) {
            return 3;
        } else if (month >= Calendar.OCTOBER && month <= Calendar.DECEMBER) {
            return 4;
        }
        return 1;
    }

    /**
     * Checks if is last year.true or false
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if is last year
     */
    public static boolean isLastYear(Calendar value, Calendar target) {
        // Only the YEAR fields are compared: true when value's year is exactly one less than
        // target's.
        return (value.get(Calendar.YEAR) == target.get(Calendar.YEAR) - 1);
    }

    /**
     * Checks if is next year.true or false
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if is next year
     */
    public static boolean isNextYear(Calendar value, Calendar target) {
        return (value.get(Calendar.YEAR) == target.get(Calendar.YEAR) + 1);
    }

    /**
     * Checks if is same month. true or false
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if is same Month
     */
    public static boolean isSameMonth(Calendar value, Calendar target) {
        // isSameYear also turns a null on either side into false before any month is read.
        return isSameYear(value, target) && value.get(Calendar.MONTH) == target.get(Calendar.MONTH);
    }

    /**
     * Checks if is last month. true or false
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if is last Month
     */
    public static boolean isLastMonth(Calendar value, Calendar target) {
        // Within one year, value's month index must be exactly one less than target's. Across a
        // year boundary only the December and January pair qualifies.
        if (isSameYear(value, target)) {
            return value.get(Calendar.MONTH) == target.get(Calendar.MONTH) - 1;
        } else if (isLastYear(value, target)) {// 去年12月与今年1月类型

            return value.get(Calendar.MONTH) == Calendar.DECEMBER && target.get(Calendar.MONTH) == Calendar.JANUARY;
        }

        return false;
    }


    /**
     * Checks if is next month. true or false
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if is next Month
     */
    public static boolean isNextMonth(Calendar value, Calendar target) {
        // Within one year, value's month must be exactly one more than target's. Across a year
        // boundary only January after December qualifies.
        if (isSameYear(value, target)) {
            return value.get(Calendar.MONTH) == target.get(Calendar.MONTH) + 1;
        } else if (isNextYear(value, target)) {// 去年12月与今年1月类型

            return value.get(Calendar.MONTH) == Calendar.JANUARY && target.get(Calendar.MONTH) == Calendar.DECEMBER;
        }

        return false;
    }


    /**
     * Checks if is last season. true or false
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if is last season
     */
    public static boolean isLastQuarter(Calendar value, Calendar target) {
        // Within one year, value's quarter must be one less. Across a year boundary only quarter 4
        // followed by quarter 1 qualifies.
        if (isSameYear(value, target)) {
            return getQuarter(value) == getQuarter(target) - 1;
        } else if (isLastYear(value, target)) {// 去年12月与今年1月类型

            return getQuarter(value) == 4 && getQuarter(target) == 1;
        }

        return false;
    }


    /**
     * Checks if is next season. true or false
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if is next season
     */
    public static boolean isNextQuarter(Calendar value, Calendar target) {
        // Within one year, value's quarter must be one more. Across a year boundary only quarter 1
        // after quarter 4 qualifies.
        if (isSameYear(value, target)) {
            return getQuarter(value) == getQuarter(target) + 1;
        } else if (isNextYear(value, target)) {// 去年12月与今年1月类型

            return getQuarter(value) == 1 && getQuarter(target) == 4;
        }

        return false;
    }


    /**
     * Checks if value is at same week as target.
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if value is at same week as target
     */
    public static boolean isSameWeek(Calendar value, Calendar target) {
        // Sets Monday as the first day on both arguments, changing the caller's Calendars. It then
        // needs equal WEEK_OF_YEAR and at most 604,800,000 ms (seven days) between them. The
        // distance check stops equal week numbers from matching across different years.
        value.setFirstDayOfWeek(Calendar.MONDAY);
        target.setFirstDayOfWeek(Calendar.MONDAY);
        return value.get(Calendar.WEEK_OF_YEAR) == target.get(Calendar.WEEK_OF_YEAR) &&
                Math.abs(value.getTimeInMillis() - target.getTimeInMillis()) <= 1000 * 60 * 60 * 24 * 7;
    }


    /**
     * Checks if value is last week as target.
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if value is at last week as target
     */
    public static boolean isLastWeek(Calendar value, Calendar target) {
        // Adds seven days to value in place, so the caller's Calendar stays moved after the call,
        // and isSameWeek also sets its week start to Monday.
        value.add(Calendar.DAY_OF_MONTH, 7);
        return isSameWeek(value, target);
    }


    /**
     * Checks if value is next week as target.
     *
     * @param value  the given date
     * @param target the given target
     * @return true, if value is at next week as target
     */
    public static boolean isNextWeek(Calendar value, Calendar target) {
        // Moves value back seven days in place before the same-week test, with the same lasting
        // change to the caller's object.
        value.add(Calendar.DAY_OF_MONTH, -7);
        return isSameWeek(value, target);
    }



    /**
     * Checks if value is at today.
     *
     * @param value  user date
     * @param target system's date
     * @return true, if value is today
     */
    public static boolean isToday(Calendar value, Calendar target) {
        // Fields are read in each Calendar's own zone. Equal YEAR and DAY_OF_YEAR already fix the
        // day, and month is compared as well.
        int year = value.get(Calendar.YEAR);
        int month = value.get(Calendar.MONTH);
        int day = value.get(Calendar.DAY_OF_YEAR);
        int year1 = target.get(Calendar.YEAR);
        int month1 = target.get(Calendar.MONTH);
        int day1 = target.get(Calendar.DAY_OF_YEAR);

        return year == year1 && month == month1 && day == day1;
    }

    public static Date getWorkSheetDate(String d) {
        if (!TextUtils.isEmpty(d)) {

            SimpleDateFormat sdf = new SimpleDateFormat(yMd, Locale.CHINA);
            try {
                return sdf.parse(d);

            } catch (Exception e) {
                L.e(e);
                sdf = new SimpleDateFormat(yMd2, Locale.CHINA);
                try {
                    return sdf.parse(d);

                } catch (Exception e1) {
                    L.e(e1);
                    sdf = new SimpleDateFormat(yMd3, Locale.CHINA);
                    try {
                        return sdf.parse(d);

                    } catch (Exception e2) {
                        L.e(e2);
                        sdf = new SimpleDateFormat(yMd4, Locale.CHINA);
                        try {
                            return sdf.parse(d);

                        } catch (Exception e3) {
                            L.e(e3);
                            sdf = new SimpleDateFormat(yMd5, Locale.CHINA);
                            try {
                                return sdf.parse(d);

                            } catch (Exception e4) {
                                L.e(e4);
                                sdf = new SimpleDateFormat(yMd6, Locale.CHINA);
                                try {
                                    return sdf.parse(d);

                                } catch (Exception e5) {
                                    L.e(e5);
                                }
                            }
                        }
                    }
                }
            }


        }
        return null;

    }

    public static Date getWorkSheetDateTime(String d) {
        if (!TextUtils.isEmpty(d)) {

            SimpleDateFormat sdf = new SimpleDateFormat(yMdHm3, Locale.CHINA);
            try {
                return sdf.parse(d);

            } catch (Exception e) {
                L.e(e);
                sdf = new SimpleDateFormat(yMdHm2, Locale.CHINA);
                try {
                    return sdf.parse(d);

                } catch (Exception e1) {
                    L.e(e1);
                    sdf = new SimpleDateFormat(yMdHm3, Locale.CHINA);
                    try {
                        return sdf.parse(d);

                    } catch (Exception e2) {
                        L.e(e2);
                        sdf = new SimpleDateFormat(yMdHm4, Locale.CHINA);
                        try {
                            return sdf.parse(d);

                        } catch (Exception e3) {
                            L.e(e3);
                            sdf = new SimpleDateFormat(yMdHm5, Locale.CHINA);
                            try {
                                return sdf.parse(d);

                            } catch (Exception e4) {
                                L.e(e4);
                                sdf = new SimpleDateFormat(yMdHms, Locale.CHINA);
                                try {
                                    return sdf.parse(d);

                                } catch (Exception e5) {
                                    L.e(e5);
                                    sdf = new SimpleDateFormat(yMdHms2, Locale.CHINA);
                                    try {
                                        return sdf.parse(d);

                                    } catch (Exception e6) {
                                        L.e(e6);
                                        sdf = new SimpleDateFormat(yMdHms3, Locale.CHINA);
                                        try {
                                            return sdf.parse(d);

                                        } catch (Exception e7) {
                                            L.e(e7);
                                            sdf = new SimpleDateFormat(yMdHms4, Locale.CHINA);
                                            try {
                                                return sdf.parse(d);

                                            } catch (Exception e8) {
                                                L.e(e8);
                                                sdf = new SimpleDateFormat(yMdHms5, Locale.CHINA);
                                                try {
                                                    return sdf.parse(d);

                                                } catch (Exception e9) {
                                                    L.e(e9);
                                                    sdf = new SimpleDateFormat(yMdHms6, Locale.CHINA);
                                                    try {
                                                        return sdf.parse(d);

                                                    } catch (Exception e10) {
                                                        L.e(e10);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


        }
        return null;

    }

    /**
     * 根据年份计算干支
     *
     * @param year
     * @return
     */
    public static String getGanZhi(int year) {
        // Delegates to cyclical.
        return cyclical(year);
    }

    /**
     * 判断selectedCalendar和controlCalendar是否是同一天
     *
     * @param selectedCalendar 时间
     * @param controlCalendar  时间
     * @return
     */
    public static boolean isSameDay(Calendar selectedCalendar, Calendar controlCalendar) {
        // Fields are read in each Calendar's own zone, so the same instant held in Calendars with
        // different zones can count as different days.
        return selectedCalendar.get(Calendar.YEAR) == controlCalendar.get(Calendar.YEAR) &&
                selectedCalendar.get(Calendar.MONTH) == controlCalendar.get(Calendar.MONTH) &&
                selectedCalendar.get(Calendar.DAY_OF_MONTH) == controlCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断是否在 同一天
     *
     * @param value
     * @param target
     * @return
     */
    public static boolean isSameDay(Date value, Date target) {
        // Both Dates are placed in the default zone before comparing year, month and day.
        Calendar valueCalendar = Calendar.getInstance();
        valueCalendar.setTime(value);

        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(target);

        return isSameDay(valueCalendar, targetCalendar);
    }

    /**
     * 以1900年为基准算干支
     *
     * @param year
     * @return
     */
    public static final String cyclical(int year) {
        // Shifts the year so that 1900 maps to 36: 36 % 10 = 6 gives 庚 and 36 % 12 = 0 gives 子, so
        // the result is 庚子. The array indexes need num to be non-negative, which holds from the
        // year 1864 on. Earlier years give a negative index and an ArrayIndexOutOfBoundsException.
        return cyclicalm(year - 1900 + 36);
    }

    public static String getLunarChinaDayString(int day) {
        String[] chineseTen = {"初", "十", "廿", "卅"};
        String chineseTwo = "";

        // n picks the units digit's name from chineseNumber, with a 0 units digit mapped to index
        // 9, 十. Example: day 15 gives n = 4, so "十" + "五"; day 3 gives "初" + "三".
        int n = day % 10 == 0 ? 9 : day % 10 - 1;

        // Days above 30 give an empty string, and day 10 is handled separately as 初十.
        if (day > 30) {
            return "";
        } else {
            if (day == 10) {
                return "初十";
            }
            if (day == 20 || day == 30) {
                return chineseNumber[day / 10 - 1] + chineseNumber[9];
            }

            // chineseTen is indexed by the tens digit 0–3.
            chineseTwo = chineseTen[day / 10] + chineseNumber[n];

        }
        return chineseTwo;
    }

    /**
     * Index 0 holds 一, so the number k sits at k − 1. The entries up to 十二 also cover month
     * numbers.
     */
    public static final String[] chineseNumber = new String[]{"一", "二", "三", "四", "五", "六", "七", "八",
            "九", "十", "十一", "十二"};

    /**
     * Ten stems and twelve branches cycle independently, and num % 10 with num % 12 yields the
     * 60-step combined cycle.
     */
    private static final String cyclicalm(int num) {
        String[] Gan = new String[]{"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛",
                "壬", "癸",};
        String[] Zhi = new String[]{"子", "丑", "寅", "卯", "辰", "巳", "午", "未",
                "申", "酉", "戌", "亥",};
        return Gan[num % 10] +
                Zhi[num % 12];

    }

    /**
     * @param date
     * @return 今年返回「MM月dd日」，否则返回「yyyy年MM月dd」
     */
    public static String getWorkSheetCalendarDateString(Date date) {
        // Dates in other years use yMdText, which has no trailing 日.
        boolean isSameYear = isSameYear(date, new Date());
        if (isSameYear) {
            return getStr(date, MdText);
        } else {
            return getStr(date, yMdText);
        }
    }

    public static String getDayViewYangliString(Context context, Date workDate) {

        String desc = "";

        Calendar current = Calendar.getInstance();
        Calendar work = Calendar.getInstance();
        work.setTime(workDate);

        // Tests today, yesterday and tomorrow in that order, each by whole-day comparison in the
        // default zone. Other dates fall back to MM月dd日 within the current year and yyyy年MM月dd日
        // otherwise.
        if (isToday(workDate)) {
            desc = context.getResources().getString(R.string.today);
        } else if (isYestday(workDate)) {
            desc = context.getResources().getString(R.string.yesterday);
        } else if (isTomorrow(workDate)) {
            desc = context.getResources().getString(R.string.tomorrow);
        } else {
            boolean isSameYear = isSameYear(current, work);
            if (isSameYear) {
                desc = getStr(workDate, MdText);
            } else {
                desc = getStr(workDate, yMdText);
            }
        }

        return desc;
    }

    /**
     * Source-retention annotation marking int parameters meant to take Lt or Gt. It is dropped at
     * compile time and does not limit values at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateLtOrGt {
        /**
         * 小于
         */
        int Lt = 1;
        /**
         * 大于
         */
        int Gt = 2;
    }

    /**
     * 按毫秒比较时间大小
     * 返回value 比 target 是否小于或大于
     *
     * @param value
     * @param target
     * @return
     */
    public static boolean compareDate(Calendar value, Calendar target, @DateUtil.DateLtOrGt int dateLgGt) {

        // Strict comparison of absolute milliseconds. Equal instants give false for both flags,
        // and any flag other than Lt or Gt gives false.
        boolean bool = false;
        if (dateLgGt == DateLtOrGt.Lt) {
            if (value.getTimeInMillis() < target.getTimeInMillis()) {
                bool = true;
            }
        } else if (dateLgGt == DateLtOrGt.Gt) {
            if (value.getTimeInMillis() > target.getTimeInMillis()) {
                bool = true;
            }
        }

        return bool;
    }

    /**
     * 以天为单位，比较日期大小
     * 返回value 比 target 是否小于或大于
     *
     * @param value
     * @param target
     * @param dateLgGt
     * @return
     */
    public static boolean isToday(Calendar value, Calendar target, @DateUtil.DateLtOrGt int dateLgGt) {

        // Compares year, then month, then day of year, each in its own Calendar's zone. Any flag
        // other than Lt or Gt tests for the same day instead.
        int valueYear = value.get(Calendar.YEAR);
        int valueMonth = value.get(Calendar.MONTH);
        int valueDay = value.get(Calendar.DAY_OF_YEAR);
        int valueHour = value.get(Calendar.HOUR_OF_DAY);
        int valueMinute = value.get(Calendar.MINUTE);
        int targetYear = target.get(Calendar.YEAR);
        int targetMonth = target.get(Calendar.MONTH);
        int targetDay = target.get(Calendar.DAY_OF_YEAR);
        int targetHour = target.get(Calendar.HOUR_OF_DAY);
        int targetinute = target.get(Calendar.MINUTE);

        boolean flag = false;

        if (dateLgGt == DateLtOrGt.Lt) {
            if (valueYear < targetYear
                    || (valueYear == targetYear && valueMonth < targetMonth)
                    || (valueYear == targetYear && valueMonth == targetMonth && valueDay < targetDay)) {
                flag = true;
            }
        } else if (dateLgGt == DateLtOrGt.Gt) {
            if (valueYear > targetYear
                    || (valueYear == targetYear && valueMonth > targetMonth)
                    || (valueYear == targetYear && valueMonth == targetMonth && valueDay > targetDay)) {
                flag = true;
            }
        } else {
            if (valueYear == targetYear
                    && valueMonth == targetMonth
                    && valueDay == targetDay) {
                flag = true;
            }
        }

        return flag;
    }


    public static boolean isYesterday(Calendar value, Calendar target) {
        // Moves value forward one day in place, then tests for the same day as target. The
        // caller's Calendar stays shifted.
        value.add(Calendar.DAY_OF_MONTH, 1);
        return isToday(value, target);
    }

    public static boolean isYesterday(Calendar value, Calendar target, @DateUtil.DateLtOrGt int dateLgGt) {
        // Moves value forward one day in place, then applies the day-level Lt, Gt or same-day
        // test.
        value.add(Calendar.DAY_OF_MONTH, 1);
        return isToday(value, target, dateLgGt);
    }


    public static boolean isTomorrow(Calendar value, Calendar target) {
        // Moves value back one day in place, then tests for the same day as target. The caller's
        // Calendar stays shifted.
        value.add(Calendar.DAY_OF_MONTH, -1);

        return isToday(value, target);
    }

    public static boolean isTomorrow(Calendar value, Calendar target, @DateUtil.DateLtOrGt int dateLgGt) {
        // Moves value back one day in place, then applies the day-level Lt, Gt or same-day test.
        value.add(Calendar.DAY_OF_MONTH, -1);

        return isToday(value, target, dateLgGt);
    }


    /**
     * 比较年份，value比target小，返回true
     *
     * @param value
     * @param target
     * @return
     */
    public static boolean isLtYear(Calendar value, Calendar target) {


        // Only the YEAR fields are compared, each in its own Calendar's zone.
        return value.get(Calendar.YEAR) < target.get(Calendar.YEAR);
    }

    /**
     * 比较年份，value比target大，返回true
     *
     * @param value
     * @param target
     * @return
     */
    public static boolean isGtYear(Calendar value, Calendar target) {

        // Only the YEAR fields are compared. Equal years give false.
        return value.get(Calendar.YEAR) > target.get(Calendar.YEAR);
    }

    private static int getChWeekByDayOfWeek(int week) {
        // Calendar.SUNDAY (1) becomes 7, and every other day drops by one, so Monday 2 gives 1 and
        // Saturday 7 gives 6. This matches the digits used in weekDays strings.
        return week == Calendar.SUNDAY ? 7 : week - 1;
    }

    /**
     * 判断 新时间和老时间时间间隔是否大于指定的天数
     * @param old
     * @param current
     * @return true -> 大于
     *          false ->小于
     */
    public static boolean periodDay(long old, long current, int day){
        // 86400000L is a long, so day × 86,400,000 is computed in long. For day 30 that is
        // 2,592,000,000, beyond the int range. The result is true only when the gap is strictly
        // greater, and a negative gap gives false.
        long dValue = 0;
        dValue = current - old;
        if (dValue > day * 86400000L){
            return true;
        }
        return false;
    }
}
