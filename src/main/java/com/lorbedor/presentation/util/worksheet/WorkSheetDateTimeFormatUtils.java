/*
 * Decides whether a worksheet date or time value passes a date filter, and builds date-pattern
 * strings for showing or uploading date controls. compareDateByUnit pads and parses the value,
 * then dispatches on the filter's filterType and dateRange to handleDateCompareUnit or
 * handleDateCompareByWeekOrQuater. Both of those rest on compareTwoDate, which compares field by
 * field down to a granularity code: 5 year, 4 month, 3 day, 2 hour, 1 minute, 6 second.
 * getDateMinShowType picks that code from two controls. The instance methods turn a control's
 * show-type and format codes into patterns through getSdfFormatString. getFormatedValueByControl
 * reads the shared mInstance, so getInstance must have run first.
 */
package com.lorbedor.presentation.util.worksheet;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WorkSheetDateTimeFormatUtils {
    /**
     * Shared instance, created on the first getInstance call; getFormatedValueByControl calls
     * through this field rather than through this.
     */
    private static WorkSheetDateTimeFormatUtils mInstance;

    /**
     * The null test is repeated inside the class lock, so a thread that waited for the lock finds
     * the instance already built and does not create a second one.
     */
    public static WorkSheetDateTimeFormatUtils getInstance() {
        if (mInstance == null) {
            synchronized (WorkSheetDateTimeFormatUtils.class) {
                if (mInstance == null) {
                    mInstance = new WorkSheetDateTimeFormatUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取最小的日期粒度showType
     */
    public static int getDateMinShowType(WorksheetTemplateControl fCtrl, WorksheetTemplateControl ruleCtrl) {
        // Callers pass the result to compareTwoDate as its granularity code, where a larger number
        // is coarser except 6 (seconds), which is the finest.
        int showTypeFirst = fCtrl.getTimeControlShowType();
        int showTypeSecond = ruleCtrl.getTimeControlShowType();
        // Mapping 6 to 0 moves seconds below minute (1), so that taking the larger value picks the
        // coarser of the two granularities.
        showTypeFirst = (showTypeFirst == 6) ? 0 : showTypeFirst;
        showTypeSecond = (showTypeSecond == 6) ? 0 : showTypeSecond;

        List<Integer> list = new ArrayList<>();
        list.add(showTypeFirst);
        list.add(showTypeSecond);

        Collections.sort(list);
        // After sorting, index 1 holds the larger value. For example, codes 3 and 1 sort to [1, 3]
        // and give 3 (day), and codes 6 and 1 become [0, 1] and give 1 (minute).
        int first = list.get(1);//取两者中较大的值

        // A 0 here means both inputs were 6 or 0, and the method returns 6 (seconds) in both
        // cases.
        if (first != 0)
            return first;
        else//两者都是6(秒)时取6
            return 6;
    }

    /**
     * 匹配值是年月日，补全时分秒并返回yyyy-MM-dd HH:mm:ss格式时间
     */
    public static String appendFullDate(String str) {
        // Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(str)) {
            // The padding is chosen by length alone. A 4-character year gets "-01-01 00:00:00", a
            // 7-character year-month gets "-01 00:00:00", and so on. Any other length, such as a
            // full 19-character value or a 5-character "HH:mm", is returned unchanged, which is
            // why callers still pad 5-character times themselves.
            if (str.length() == 4) {
                str += "-01-01 00:00:00";
            } else if (str.length() == 7) {
                str += "-01 00:00:00";
            } else if (str.length() == 10) {
                str += " 00:00:00";
            } else if (str.length() == 13) {
                str += ":00:00";
            } else if (str.length() == 16) {
                str += ":00";
            }
        }
        return str;
    }

    /**
     * 日期时间(与相应的日期时间粒度比较)
     *
     * @param matchValue 比较值
     * @param type       日期粒度
     * @param filterItem 筛选条件
     */
    public static boolean compareDateByUnit(String matchValue, int type, WorkSheetFilterItem filterItem, WorksheetTemplateControl filterControl, WorksheetTemplateControl ruleMatchControl) {
        //日期时间
        Calendar mDate = null;
        // mDate stays null when matchValue is empty or parsing throws; the method then returns
        // false for every filter type, including "not empty" (8).
        try {
            if (!TextUtils.isEmpty(matchValue)) {
                mDate = Calendar.getInstance();
                matchValue = appendFullDate(matchValue);
                Date date;
                // For a time-only filter control, the value is parsed with a time-only pattern, so
                // its date fields come from the parser's default rather than from the value.
                if (filterControl.isTimeControl()) {
                    // appendFullDate leaves "HH:mm" at 5 characters, so seconds are added here to
                    // fit the "HH:mm:ss" pattern.
                    if (matchValue.length() == 5)
                        matchValue = matchValue + ":00";
                    date = DateUtil.getDate(matchValue, "HH:mm:ss");
                } else {
                    date = DateUtil.getDate(matchValue, "yyyy-MM-dd HH:mm:ss");
                }
                mDate.setTime(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mDate = null;
        }
        if (mDate != null) {
            // Only a non-empty, parseable value reaches this point, which is why "empty" (7) is
            // always false here and "not empty" (8) is always true.
            switch (filterItem.filterType) {
                case 7://为空
                    return false;
                case 8://不为空
                    return true;
                // Inclusive range at the caller's granularity. For example, with type 3 and bounds
                // on days 1 and 5 of one month, a value late on day 5 compares as 0 against the
                // maximum and passes.
                case 11:
                case 31:
                    //日期区域筛选，在范围内
                    try {
                        Date min = new Date();
                        Date max = new Date();
                        Calendar minCalendar = Calendar.getInstance();
                        Calendar maxCalendar = Calendar.getInstance();
                        // Bounds may arrive as partial values such as a year or a year-month, so
                        // they are padded to the full pattern before parsing.
                        String min_mg = WorkSheetDateTimeFormatUtils.appendFullDate(filterItem.minValue);
                        String max_mg = WorkSheetDateTimeFormatUtils.appendFullDate(filterItem.maxValue);
                        min = DateUtil.getDateFromAPI(min_mg, "yyyy-MM-dd HH:mm:ss");
                        max = DateUtil.getDateFromAPI(max_mg, "yyyy-MM-dd HH:mm:ss");
                        minCalendar.setTime(min);
                        maxCalendar.setTime(max);
                        // Fails when the value lies before the minimum or after the maximum at
                        // granularity type; the bounds themselves count as inside.
                        if (compareTwoDate(mDate, minCalendar, type) < 0 ||
                                compareTwoDate(mDate, maxCalendar, type) > 0) {
                            return false;
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while padding, parsing or setting the bounds makes this
                        // filter reject the value.
                        return false;
                    }
                case 12:
                case 32:
                    //日期区域筛选，不在范围内
                    try {
                        Date min = new Date();
                        Date max = new Date();
                        Calendar minCalendar = Calendar.getInstance();
                        Calendar maxCalendar = Calendar.getInstance();
                        String min_mg = WorkSheetDateTimeFormatUtils.appendFullDate(filterItem.minValue);
                        String max_mg = WorkSheetDateTimeFormatUtils.appendFullDate(filterItem.maxValue);
                        min = DateUtil.getDateFromAPI(min_mg, "yyyy-MM-dd HH:mm:ss");
                        max = DateUtil.getDateFromAPI(max_mg, "yyyy-MM-dd HH:mm:ss");
                        minCalendar.setTime(min);
                        maxCalendar.setTime(max);
                        // Exact complement of the inclusive range above: a value equal to either
                        // bound at this granularity counts as inside and is rejected.
                        if ((compareTwoDate(mDate, minCalendar, type) >= 0 &&
                                compareTwoDate(mDate, maxCalendar, type) <= 0)) {
                            return false;
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // As in the in-range case, an error with the bounds yields false here too,
                        // not the inverted result.
                        return false;
                    }
                default:
                    //日期时间范围选择区域
                    switch (filterItem.dateRange) {
                        case 1://今天
                            // "Today" at granularity 3 compares only year, month and day, so the
                            // current time of day does not matter.
                            return handleDateCompareUnit(mDate, Calendar.getInstance(), filterItem, 3);
                        case 2://昨天
                            Calendar yesterCalendar = Calendar.getInstance();
                            // Adding -1 day lets Calendar roll across month and year borders, for
                            // example from the first of a month back to the last day of the
                            // previous one.
                            yesterCalendar.add(Calendar.DAY_OF_MONTH, -1);
                            return handleDateCompareUnit(mDate, yesterCalendar, filterItem, 3);
                        case 3://明天
                            Calendar tomCalendar = Calendar.getInstance();
                            tomCalendar.add(Calendar.DAY_OF_MONTH, 1);
                            return handleDateCompareUnit(mDate, tomCalendar, filterItem, 3);
                        case 4://本周
                            Calendar curWeekCalendar = Calendar.getInstance();
                            // Week and quarter membership cannot be expressed by a single Calendar
                            // field, so it is computed here and passed in as a flag. Ordering
                            // still uses the caller's type.
                            boolean isSameCurWeek = DateUtil.isSameWeek(mDate, curWeekCalendar);
                            return handleDateCompareByWeekOrQuater(mDate, curWeekCalendar,type, filterItem, isSameCurWeek);
                        case 5://上周
                            Calendar yesterWeekCalendar = Calendar.getInstance();
                            // Moving back seven days gives a moment that lies in the previous
                            // week, whatever weekday it is now.
                            yesterWeekCalendar.add(Calendar.DAY_OF_MONTH, -7);
                            boolean isSameLastWeek = DateUtil.isSameWeek(mDate, yesterWeekCalendar);
                            return handleDateCompareByWeekOrQuater(mDate, yesterWeekCalendar,type, filterItem, isSameLastWeek);
                        case 6://下周
                            Calendar tomWeekCalendar = Calendar.getInstance();
                            tomWeekCalendar.add(Calendar.DAY_OF_MONTH, 7);
                            boolean isSameNextWeek = DateUtil.isSameWeek(mDate, tomWeekCalendar);
                            return handleDateCompareByWeekOrQuater(mDate, tomWeekCalendar,type, filterItem, isSameNextWeek);
                        case 7://本月
                            return handleDateCompareUnit(mDate, Calendar.getInstance(), filterItem, 4);
                        case 8://上月
                            Calendar yesterMonthCalendar = Calendar.getInstance();
                            // Month ranges compare at granularity 4, so any day of the shifted
                            // month matches "equal".
                            yesterMonthCalendar.add(Calendar.MONTH, -1);
                            return handleDateCompareUnit(mDate, yesterMonthCalendar, filterItem, 4);
                        case 9://下月
                            Calendar tomMonthCalendar = Calendar.getInstance();
                            tomMonthCalendar.add(Calendar.MONTH, 1);
                            return handleDateCompareUnit(mDate, tomMonthCalendar, filterItem, 4);
                        case 12://本季度
                            Calendar curQuarterCalendar = Calendar.getInstance();
                            boolean isSameCurQuarter = DateUtil.isQuarter(mDate, curQuarterCalendar);
                            return handleDateCompareByWeekOrQuater(mDate, curQuarterCalendar,type, filterItem, isSameCurQuarter);
                        case 13://上季度
                            Calendar lastQuarterCalendar = Calendar.getInstance();
                            // Shifting by three months gives a moment that lies in the previous
                            // quarter.
                            lastQuarterCalendar.add(Calendar.MONTH, -3);
                            boolean isSameLastQuarter = DateUtil.isQuarter(mDate, lastQuarterCalendar);
                            return handleDateCompareByWeekOrQuater(mDate, lastQuarterCalendar,type, filterItem, isSameLastQuarter);
                        case 14://下季度
                            Calendar nextQuarterCalendar = Calendar.getInstance();
                            nextQuarterCalendar.add(Calendar.MONTH, +3);
                            boolean isSameNextQuarter = DateUtil.isQuarter(mDate, nextQuarterCalendar);
                            return handleDateCompareByWeekOrQuater(mDate, nextQuarterCalendar,type, filterItem, isSameNextQuarter);
                        case 15://本年
                            // Year ranges compare at granularity 5, so only the year field decides
                            // the result.
                            return handleDateCompareUnit(mDate, Calendar.getInstance(), filterItem, 5);
                        case 16://去年
                            Calendar yesterYearCalendar = Calendar.getInstance();
                            yesterYearCalendar.add(Calendar.YEAR, -1);
                            return handleDateCompareUnit(mDate, yesterYearCalendar, filterItem, 5);
                        case 17://明年
                            Calendar tomYearCalendar = Calendar.getInstance();
                            tomYearCalendar.add(Calendar.YEAR, 1);
                            return handleDateCompareUnit(mDate, tomYearCalendar, filterItem, 5);
                        case 10://今天往前指定天数
                            try {
                                // The value holds a day count. A non-numeric value throws and
                                // yields false, and a negative count moves the reference the other
                                // way.
                                int days = Integer.parseInt(filterItem.value);
                                Calendar nowTodayCalendar = Calendar.getInstance();
                                nowTodayCalendar.add(Calendar.DAY_OF_MONTH, -days);
                                // The reference is the single day N days before today, compared at
                                // day granularity. For example, with N = 3 and filter 14, any
                                // value dated three days ago or later passes.
                                return handleDateCompareUnit(mDate, nowTodayCalendar, filterItem, 3);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return false;
                            }
                        case 11://今天往后指定天数
                            try {
                                // Same as the previous case, but counting forward from today.
                                int days = Integer.parseInt(filterItem.value);
                                Calendar lastDayCalendar = Calendar.getInstance();
                                lastDayCalendar.add(Calendar.DAY_OF_MONTH, days);
                                return handleDateCompareUnit(mDate, lastDayCalendar, filterItem, 3);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return false;
                            }
                        case 18://指定时间
                            try {
                                // A specific moment taken from filterItem.value. The parse pattern
                                // and parser depend on whether the filter control is time-only and
                                // on whether mDefSources is non-empty.
                                Date curDate = new Date();
                                String m_mg = filterItem.value;
                                m_mg = appendFullDate(m_mg);
                                if (filterControl != null && filterControl.isTimeControl()) {
                                    // Same seconds padding as for matchValue, so a 5-character
                                    // time fits "HH:mm:ss".
                                    if (m_mg.length() == 5)
                                        m_mg = m_mg + ":00";
                                    // With a non-empty mDefSources, the pattern follows
                                    // ruleMatchControl: time-only if that control is a time
                                    // control, otherwise the full date-time pattern.
                                    if (filterItem.mDefSources != null && !filterItem.mDefSources.isEmpty()) {
                                        if (ruleMatchControl != null && ruleMatchControl.isTimeControl()) {
                                            curDate = DateUtil.getDate(m_mg, "HH:mm:ss");
                                        } else {
                                            curDate = DateUtil.getDate(m_mg, "yyyy-MM-dd HH:mm:ss");
                                        }
                                    } else {
                                        curDate = DateUtil.getDateFromAPI(m_mg, "HH:mm:ss");
                                    }
                                } else {
                                    // For non-time filter controls, the value has already been
                                    // padded to the full pattern by appendFullDate.
                                    if (filterItem.mDefSources != null && !filterItem.mDefSources.isEmpty())
                                        curDate = DateUtil.getDate(m_mg, "yyyy-MM-dd HH:mm:ss");
                                    else
                                        curDate = DateUtil.getDateFromAPI(m_mg, "yyyy-MM-dd HH:mm:ss");
                                }
                                Calendar now_calendar = Calendar.getInstance();
                                now_calendar.setTime(curDate);
                                // When a time-only filter is matched against a date or date-time
                                // rule control, the reference's year, month and day are copied
                                // from mDate. This makes the date fields equal, so compareTwoDate
                                // is decided by the time fields alone.
                                if (filterControl != null && filterControl.isTimeControl()) {
                                    if (ruleMatchControl != null && (ruleMatchControl.isDateTimeControl() || ruleMatchControl.isDateControl())) {
                                        now_calendar.set(Calendar.YEAR, mDate.get(Calendar.YEAR));
                                        now_calendar.set(Calendar.MONTH, mDate.get(Calendar.MONTH));
                                        now_calendar.set(Calendar.DAY_OF_MONTH, mDate.get(Calendar.DAY_OF_MONTH));
                                    }
                                }
                                // Unlike the fixed ranges, this case compares at the caller's
                                // granularity, which gives hour, minute or second precision.
                                return handleDateCompareUnit(mDate, now_calendar, filterItem, type);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return false;
                            }
                        default:
                            // Unknown dateRange codes reject the value.
                            return false;
                    }
            }
        }
        return false;
    }

    /**
     * 按周和季度比较时间
     */
    private static boolean handleDateCompareByWeekOrQuater(Calendar mDate, Calendar dateRangeCalendar, int type, WorkSheetFilterItem filterItem, boolean isSameWG) {
        // isSameWG says whether the value falls in the same week or quarter as dateRangeCalendar,
        // and it alone decides "equal" and "not equal". Filter types not listed here give false.
        boolean isFound = false;
        switch (filterItem.filterType) {
            case 17://等于
                isFound = isSameWG;
                break;
            case 18://不等于
                isFound = !isSameWG;
                break;
            case 13://晚于
            case 33:
                // "Later than" first excludes the whole period, then checks order against the
                // reference moment. A date in the following week, for instance, is outside the
                // period and after now, so it passes.
                isFound = !isSameWG && compareTwoDate(mDate, dateRangeCalendar, type) > 0;
                break;
            case 14://晚于或等于
                // "Later or equal" accepts any date inside the period, even one earlier than the
                // reference moment, because the flag short-circuits the comparison.
                isFound = isSameWG || compareTwoDate(mDate, dateRangeCalendar, type) > 0;
                break;
            case 15://早于
            case 35:
                // Codes 35 and 15 share the same test: outside the period and before the reference
                // at granularity type.
                isFound = !isSameWG && compareTwoDate(mDate, dateRangeCalendar, type) < 0;
                break;
            case 16://早于或等于
                // Mirrors the "later or equal" case: the period counts as equal, and anything
                // before the reference also passes.
                isFound = isSameWG || compareTwoDate(mDate, dateRangeCalendar, type) < 0;
                break;
        }
        return isFound;
    }

    /**
     * 按时间粒度比较时间
     */
    private static boolean handleDateCompareUnit(Calendar mDate, Calendar dateRangeCalendar, WorkSheetFilterItem filterItem, int type) {
        // Same filter-type codes as the week and quarter variant, but equality comes from
        // compareTwoDate at the given granularity instead of a period flag. Unknown filter types
        // give false.
        boolean isFound = false;
        switch (filterItem.filterType) {
            case 17://等于
                // At granularity 4, for example, any two moments in the same month and year
                // compare as 0 and count as equal.
                isFound = compareTwoDate(mDate, dateRangeCalendar, type) == 0;
                break;
            case 18://不等于
                isFound = compareTwoDate(mDate, dateRangeCalendar, type) != 0;
                break;
            case 13://晚于
            case 33:
                // Codes 33 and 13 both mean strictly later at this granularity.
                isFound = compareTwoDate(mDate, dateRangeCalendar, type) > 0;
                break;
            case 14://晚于或等于
                isFound = compareTwoDate(mDate, dateRangeCalendar, type) >= 0;
                break;
            case 15://早于
            case 35:
                // Codes 35 and 15 both mean strictly earlier at this granularity.
                isFound = compareTwoDate(mDate, dateRangeCalendar, type) < 0;
                break;
            case 16://早于或等于
                isFound = compareTwoDate(mDate, dateRangeCalendar, type) <= 0;
                break;
        }
        return isFound;
    }

    /**
     * @param mDate             时间1
     * @param dateRangeCalendar 时间2
     * @param type              时间粒度
     */
    public static int compareTwoDate(Calendar mDate, Calendar dateRangeCalendar, int type) {
        // Only the sign of the result matters. It is the difference of the first field that
        // differs, from year down to the granularity, and finer fields are ignored. A type outside
        // 1 to 6 leaves 0, so the two moments count as equal.
        int result = 0;
        int mDate_year = mDate.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero on both sides, so the difference is unaffected.
        int mDate_month = mDate.get(Calendar.MONTH);
        int mDate_day = mDate.get(Calendar.DAY_OF_MONTH);
        int mDate_hour = mDate.get(Calendar.HOUR_OF_DAY);
        int mDate_minutes = mDate.get(Calendar.MINUTE);
        int mDate_seconds = mDate.get(Calendar.SECOND);
        int dateRange_year = dateRangeCalendar.get(Calendar.YEAR);
        int dateRange_month = dateRangeCalendar.get(Calendar.MONTH);
        int dateRange_day = dateRangeCalendar.get(Calendar.DAY_OF_MONTH);
        int dateRange_hour = dateRangeCalendar.get(Calendar.HOUR_OF_DAY);
        int dateRange_minutes = dateRangeCalendar.get(Calendar.MINUTE);
        int dateRange_seconds = dateRangeCalendar.get(Calendar.SECOND);
        // Year only: any two moments in the same year give 0.
        if (type == 5) {
            result = mDate_year - dateRange_year;
            L.d("日期比较", "只比较  年");
        } else if (type == 4) {
            // For example, at type 4, comparing month index 2 of one year with month index 11 of
            // the previous year gives 1 from the year difference, and the month fields are never
            // read.
            if (mDate_year == dateRange_year)
                result = mDate_month - dateRange_month;
            else
                result = mDate_year - dateRange_year;
            L.d("日期比较", "只比较  年月");
        } else if (type == 3) {
            if (mDate_year == dateRange_year) {
                if (mDate_month == dateRange_month)
                    result = mDate_day - dateRange_day;
                else
                    result = mDate_month - dateRange_month;
            } else
                result = mDate_year - dateRange_year;
            L.d("日期比较", "只比较  年月日");
        } else if (type == 2) {
            if (mDate_year == dateRange_year) {
                if (mDate_month == dateRange_month) {
                    if (mDate_day == dateRange_day)
                        result = mDate_hour - dateRange_hour;
                    else
                        result = mDate_day - dateRange_day;
                } else
                    result = mDate_month - dateRange_month;
            } else
                result = mDate_year - dateRange_year;
            L.d("日期比较", "只比较  年月日时");
        } else if (type == 1) {
            if (mDate_year == dateRange_year) {
                if (mDate_month == dateRange_month) {
                    if (mDate_day == dateRange_day) {
                        if (mDate_hour == dateRange_hour)
                            result = mDate_minutes - dateRange_minutes;
                        else
                            result = mDate_hour - dateRange_hour;
                    } else
                        result = mDate_day - dateRange_day;
                } else
                    result = mDate_month - dateRange_month;
            } else
                result = mDate_year - dateRange_year;
            L.d("日期比较", "只比较  年月日时分");
        } else if (type == 6) {
            if (mDate_year == dateRange_year) {
                if (mDate_month == dateRange_month) {
                    if (mDate_day == dateRange_day) {
                        if (mDate_hour == dateRange_hour) {
                            if (mDate_minutes == dateRange_minutes)
                                result = mDate_seconds - dateRange_seconds;
                            else
                                result = mDate_minutes - dateRange_minutes;
                        } else
                            result = mDate_hour - dateRange_hour;
                    } else
                        result = mDate_day - dateRange_day;
                } else
                    result = mDate_month - dateRange_month;
            } else
                result = mDate_year - dateRange_year;
            L.d("日期比较", "只比较  年月日时分秒");
        }
        // Logs the result of every comparison.
        L.d("日期比较result", result);
        return result;
    }

    //获取显示格式化的时间值 yyyy-MM-dd格式 yyyy-MM-dd HH:mm格式等
    public String getFormatedValueByControl(WorksheetTemplateControl control) {
        // The original string is kept so it can be returned, possibly truncated, when no date can
        // be produced.
        String oldValue = control.value;
        // Goes through the shared mInstance, which is set only by getInstance.
        String sdf = mInstance.getSdfFormatByControl(control);
        // An empty pattern, which comes from an unknown or unparseable show type, means the value
        // is shown unformatted.
        if (TextUtils.isEmpty(sdf))
            return control.value;
        Date date = null;
        int type = control.getType();
        // Summary fields take their source control type from mEnumDefault2 instead of their own
        // type.
        if (control.isSummaryDateOrTime())
            type = control.mEnumDefault2;

        // Type 46 values are time strings. A longer value is cut to "HH:mm:ss" (8 characters),
        // otherwise to "HH:mm" (5 characters). Values shorter than 5 characters are left as they
        // are and never parsed.
        if (type == 46) {
            if (!TextUtils.isEmpty(oldValue) && oldValue.length() >= 8) {
                oldValue = oldValue.substring(0, 8);
                date = DateUtil.getDate(oldValue, "HH:mm:ss");
            } else if (!TextUtils.isEmpty(oldValue) && oldValue.length() >= 5) {
                oldValue = oldValue.substring(0, 5);
                date = DateUtil.getDate(oldValue, "HH:mm");
            }
        } else if (type == 15) {
            // Type 15 values are cut to their 10-character date part, so any time suffix is
            // dropped before parsing.
            if (!TextUtils.isEmpty(oldValue) && oldValue.length() >= 10) {
                oldValue = oldValue.substring(0, 10);
                date = DateUtil.getDate(oldValue, "yyyy-MM-dd");
            }
        } else if (type == 16) {
            // Type 16 values are cut to 19 characters when seconds are present, otherwise to 16
            // for minute precision.
            if (!TextUtils.isEmpty(oldValue) && oldValue.length() >= 19) {
                oldValue = oldValue.substring(0, 19);
                date = DateUtil.getDate(oldValue, "yyyy-MM-dd HH:mm:ss");
            } else if (!TextUtils.isEmpty(oldValue) && oldValue.length() >= 16) {
                oldValue = oldValue.substring(0, 16);
                date = DateUtil.getDate(oldValue, "yyyy-MM-dd HH:mm");
            }
        }
        // If no date was produced, the value returned is the possibly truncated oldValue, not
        // control.value.
        if (date != null && !TextUtils.isEmpty(sdf)) {
            return DateUtil.getStr(date, sdf);
        } else {
            return oldValue;
        }
    }

    /**
     * Returns a display pattern for the control, or an empty string when the show type is unknown
     * or cannot be parsed.
     */
    public String getSdfFormatByControl(WorksheetTemplateControl control) {
        String sdf = "";
        String sType, sFormat;
        // Summary fields use mUnit as the show type with format 0, which gives the dash-separated
        // pattern. A non-numeric mUnit throws, and the method returns "".
        if (control.isSummaryDateOrTime()) {
            try {
                sType = control.mUnit;
                sFormat = String.valueOf(0);
                sdf = getSdfFormatString(Integer.parseInt(sType), Integer.parseInt(sFormat));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sdf;
        } else {
            sType = control.mWorkSheetRowAdvanceSetting != null ? control.mWorkSheetRowAdvanceSetting.showtype : "";
        }
        // An empty or "0" show type falls back to 3 (year-month-day) for date controls and 1 (to
        // the minute) for date-time controls. For other controls it stays empty, and parseInt
        // below throws, which leaves "".
        if (TextUtils.isEmpty(sType) || "0".equals(sType)) {//默认显示格式
            if (control.isDateControl()) {
                sType = String.valueOf(3);
            } else if (control.isDateTimeControl()) {
                sType = String.valueOf(1);
            }
        }
        try {
            sFormat = control.mWorkSheetRowAdvanceSetting != null ? control.mWorkSheetRowAdvanceSetting.showformat : "";
            // A missing show format is treated as 0. For example, a date control without advance
            // settings resolves to (3, 0), which gives "yyyy-MM-dd".
            sdf = getSdfFormatString(Integer.parseInt(sType), Integer.parseInt(TextUtils.isEmpty(sFormat) ? String.valueOf(0) : sFormat));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdf;
    }

    /**
     * Returns the pattern used when sending the value to the server: date-only for show types 3, 4
     * and 5 (day, month, year), otherwise the full date-time pattern.
     */
    public String getUploadApiSdfFormatByControl(WorksheetTemplateControl control) {
        String sdf = "yyyy-MM-dd HH:mm:ss";
        String sType;
        sType = control.mWorkSheetRowAdvanceSetting != null ? control.mWorkSheetRowAdvanceSetting.showtype : "";
        // Only an empty show type falls back here, by control type: 15 to 3 and 16 to 1. A "0"
        // show type, unlike in the display path, parses to 0 and keeps the full pattern.
        if (TextUtils.isEmpty(sType)) {
            if (control.getType() == 15) {
                sType = String.valueOf(3);
            } else if (control.getType() == 16) {
                sType = String.valueOf(1);
            }
        }
        try {
            // Finer show types, and empty or unparseable ones that throw in parseInt, all keep the
            // full "yyyy-MM-dd HH:mm:ss" default.
            switch (Integer.parseInt(sType)) {
                case 3:
                case 4:
                case 5:
                    sdf = "yyyy-MM-dd";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdf;
    }

    private String getSdfFormatString(int sType, int sFormat) {
        // Every branch below assigns sdf, so this initial value is never returned.
        String sdf = "MM/yyyy";
        //sType 1:年月日时分_2:年月日时_3:年月日_4:年月_5:年_6:年月日时分秒_7:时_8:时分_9:时分秒
        //sFormat 1:yyyy年MM月dd日_2:MM/dd/yyyy_3:dd/MM/yyyy_其他:yyyy-MM-dd
        switch (sType) {
            case 1:
                // For each date-bearing show type, format 1 gives the Chinese year/month/day
                // units, 2 month-first slashes, 3 day-first slashes, and any other value dashes.
                switch (sFormat) {
                    case 1:
                        sdf = "yyyy年MM月dd日 HH:mm";
                        break;
                    case 2:
                        sdf = "MM/dd/yyyy HH:mm";
                        break;
                    case 3:
                        sdf = "dd/MM/yyyy HH:mm";
                        break;
                    default:
                        sdf = "yyyy-MM-dd HH:mm";
                        break;
                }
                break;
            case 2:
                switch (sFormat) {
                    case 1:
                        sdf = "yyyy年MM月dd日 HH";
                        break;
                    case 2:
                        sdf = "MM/dd/yyyy HH";
                        break;
                    case 3:
                        sdf = "dd/MM/yyyy HH";
                        break;
                    default:
                        sdf = "yyyy-MM-dd HH";
                        break;
                }
                break;
            case 3:
                switch (sFormat) {
                    case 1:
                        sdf = "yyyy年MM月dd日";
                        break;
                    case 2:
                        sdf = "MM/dd/yyyy";
                        break;
                    case 3:
                        sdf = "dd/MM/yyyy";
                        break;
                    default:
                        sdf = "yyyy-MM-dd";
                        break;
                }
                break;
            case 4:
                // At month precision, formats 2 and 3 give the same "MM/yyyy", since with no day
                // field month-first and day-first read alike.
                switch (sFormat) {
                    case 1:
                        sdf = "yyyy年MM月";
                        break;
                    case 2:
                    case 3:
                        sdf = "MM/yyyy";
                        break;
                    default:
                        sdf = "yyyy-MM";
                        break;
                }
                break;
            case 5:
                // At year precision only format 1 differs; every other format gives a plain
                // four-digit year.
                switch (sFormat) {
                    case 1:
                        sdf = "yyyy年";
                        break;
                    default:
                        sdf = "yyyy";
                        break;
                }
                break;
            case 6:
                switch (sFormat) {
                    case 1:
                        sdf = "yyyy年MM月dd日 HH:mm:ss";
                        break;
                    case 2:
                        sdf = "MM/dd/yyyy HH:mm:ss";
                        break;
                    case 3:
                        sdf = "dd/MM/yyyy HH:mm:ss";
                        break;
                    default:
                        sdf = "yyyy-MM-dd HH:mm:ss";
                        break;
                }
                break;
            case 7:
                // Time-only show types 7 to 9 ignore sFormat entirely.
                sdf = "HH";
                break;
            case 8:
                sdf = "HH:mm";
                break;
            case 9:
                sdf = "HH:mm:ss";
                break;
            default:
                // An unknown show type gives an empty pattern, which getFormatedValueByControl
                // treats as "show the raw value".
                sdf = "";
                break;
        }
        return sdf;
    }
}
