/*
 * Decides whether a worksheet control's stored date value satisfies one date filter item, and
 * returns the answer as a boolean. The value is first normalised according to the control's mType
 * and parsed into a Calendar. filterType then picks a family of comparisons, and for families 13,
 * 15, 17 and 18, dateRange picks the reference point. Every reference point is built from
 * Calendar.getInstance() at call time, so the same record can give different answers depending on
 * the device clock and default time zone. The method reads only its two arguments and changes no
 * state outside itself.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * Checks whether the date value of a control matches a date filter item.
     */
    private boolean checkDateTypeFilterMatch(WorkSheetFilterItem filterItem, WorksheetTemplateControl control) {
        // result starts false, and that is the answer for any filterType or dateRange the switches
        // do not list, except under filterType 18, which inverts it at the end.
        boolean result = false;
        String controlValue = control.value;
        // An empty or null value never reaches parsing. It matches only when filterType is 18, the
        // family whose result is inverted at the end, and it fails every other filter.
        if (TextUtils.isEmpty(controlValue)) {
            return filterItem.filterType == 18;
        }
        // Type 15 values keep their first ten characters and get " 00:00" appended. A 19-character
        // value becomes a 16-character one at midnight of the same day, which fits the parse
        // pattern below. Values shorter than ten characters pass through unchanged.
        if (control.mType == 15) {
            if (controlValue.length() >= 10) {
                controlValue = controlValue.substring(0, 10) + " 00:00";
            }
        } else if (control.mType == 16) {
            // Type 16 values are cut to sixteen characters, which drops anything after the minute;
            // a 19-character value loses its last three. Other control types are parsed exactly as
            // stored.
            if (controlValue.length() >= 16) {
                controlValue = controlValue.substring(0, 16);
            }
        }
        // c holds the record's date and is built once, before the switch. Several branches shift
        // it in place with add. This is harmless because each call runs exactly one branch and c
        // is not read afterwards.
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtil.getDate(controlValue, "yyyy-MM-dd HH:mm"));
        switch (filterItem.filterType) {
            // controlValue is known to be non-empty at this point, so this branch always yields
            // false and the branch for 8 always yields true.
            case 7:
                result = TextUtils.isEmpty(controlValue);
                break;
            case 8:
                result = !TextUtils.isEmpty(controlValue);
                break;
            case 11:
                // both ends of the range have to match
                try {
                    Date minTime = new Date();
                    Date maxTime = new Date();
                    Calendar c1 = Calendar.getInstance();
                    Calendar c2 = Calendar.getInstance();
                    Calendar tmpC = Calendar.getInstance();
                    // Only the first ten characters of each bound are parsed, using the full
                    // minute pattern. A null bound or one shorter than ten characters throws in
                    // substring, and the catch below keeps result false.
                    minTime = DateUtil.getDate(filterItem.minValue.substring(0, 10), "yyyy-MM-dd HH:mm");
                    maxTime = DateUtil.getDate(filterItem.maxValue.substring(0, 10), "yyyy-MM-dd HH:mm");

                    c1.setTime(minTime);
                    c2.setTime(maxTime);
                    // The lower bound is tested with flag 2 or the two-argument isToday, and the
                    // upper bound with flag 1 or the two-argument form. Both tests must succeed.
                    if ((DateUtil.isToday(c, c1, 2) || DateUtil.isToday(c, c1))
                            && (DateUtil.isToday(c, c2, 1) || DateUtil.isToday(c, c2))) {
                        result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                // either end of the range may match
                try {
                    Date minTime = new Date();
                    Date maxTime = new Date();
                    Calendar c1 = Calendar.getInstance();
                    Calendar c2 = Calendar.getInstance();
                    Calendar tmpC = Calendar.getInstance();
                    minTime = DateUtil.getDate(filterItem.minValue.substring(0, 10), "yyyy-MM-dd HH:mm");
                    maxTime = DateUtil.getDate(filterItem.maxValue.substring(0, 10), "yyyy-MM-dd HH:mm");

                    c1.setTime(minTime);
                    c2.setTime(maxTime);
                    // Here the flags are paired the other way round: flag 1 goes with the lower
                    // bound and flag 2 with the upper. One success is enough, and the two-argument
                    // isToday is not tried.
                    if (DateUtil.isToday(c, c1, 1) || DateUtil.isToday(c, c2, 2)) {
                        result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                // Day-level checks in this family pass flag 2 to DateUtil. An unlisted dateRange
                // leaves result false.
                switch (filterItem.dateRange) {
                    case 1:
                        result = DateUtil.isToday(c, Calendar.getInstance(), 2);
                        break;
                    case 2:
                        result = DateUtil.isYesterday(c, Calendar.getInstance(), 2);
                        break;
                    case 3:
                        result = DateUtil.isTomorrow(c, Calendar.getInstance(), 2);
                        break;
                    case 4:
                        Calendar tmpDate2 = Calendar.getInstance();
                        // dateRange 4 needs both conditions: c must not be in the current week
                        // according to isSameWeek, and the flag-2 comparison with now must
                        // succeed. dateRange 5 below accepts either one.
                        if (!DateUtil.isSameWeek(c, tmpDate2) && DateUtil.isToday(c, tmpDate2, 2)) {
                            result = true;
                        }
                        break;
                    case 5:
                        Calendar tmpNextWeek2 = Calendar.getInstance();
                        if (DateUtil.isSameWeek(c, tmpNextWeek2) || DateUtil.isToday(c, tmpNextWeek2, 2)) {
                            result = true;
                        }
                        break;
                    case 6:
                        Calendar tmpLastWeek2 = Calendar.getInstance();
                        // The record is moved back seven days in place, so the week test runs on
                        // the shifted date rather than the stored one.
                        c.add(Calendar.DATE, -7);
                        if (!DateUtil.isSameWeek(c, tmpLastWeek2) && DateUtil.isToday(c, tmpLastWeek2, 2)) {
                            result = true;
                        }
                        break;
                    case 7:
                        Calendar tmpThisMonth = Calendar.getInstance();
                        // MONTH is zero-based. In the same year the record's month must be
                        // strictly greater than the current month; across years, isGtYear alone
                        // decides.
                        if (DateUtil.isSameYear(c, tmpThisMonth) ? c.get(Calendar.MONTH) > tmpThisMonth.get(Calendar.MONTH) : DateUtil.isGtYear(c, tmpThisMonth))
                            result = true;
                        break;
                    case 8:
                        Calendar tmpLastMonth = Calendar.getInstance();
                        // Subtracting one turns this into a greater-or-equal test on the month, so
                        // the current month passes within the same year. When now is January the
                        // bound is -1, and every month of that year passes.
                        if (DateUtil.isSameYear(c, tmpLastMonth) ? c.get(Calendar.MONTH) > tmpLastMonth.get(Calendar.MONTH) - 1 : DateUtil.isGtYear(c, tmpLastMonth))
                            result = true;
                        break;
                    case 9:
                        Calendar tmpNextMonth = Calendar.getInstance();
                        // The whole condition is negated. Within the same year, a record matches
                        // only when its month is at least two past the current one. Across years,
                        // earlier years fail, and so does now in December (month 11) with the
                        // record in January (month 0) of the next year, which gives false. Any
                        // other later-year record gives true.
                        if (!(DateUtil.isSameYear(c, tmpNextMonth) ? c.get(Calendar.MONTH) <= tmpNextMonth.get(Calendar.MONTH) + 1
                                : DateUtil.isLtYear(c, tmpNextMonth) || (c.get(Calendar.YEAR) - tmpNextMonth.get(Calendar.YEAR) == 1 && tmpNextMonth.get(Calendar.MONTH) == 11 && c.get(Calendar.MONTH) == 0)))
                            result = true;
                        break;
                    case 10:
                        try {
                            Calendar tmpL = Calendar.getInstance();
                            // filterItem.value is read as a day count subtracted from today, so
                            // "3" compares against the day three days ago. A null or non-numeric
                            // value makes parseInt throw NumberFormatException, and the catch
                            // keeps result false.
                            tmpL.add(Calendar.DATE, -Integer.parseInt(filterItem.value));
                            result = DateUtil.isToday(c, tmpL, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 11:
                        try {
                            Calendar tmpL = Calendar.getInstance();
                            // This works like dateRange 10, but the day count is added, so "3"
                            // targets three days ahead.
                            tmpL.add(Calendar.DATE, Integer.parseInt(filterItem.value));
                            result = DateUtil.isToday(c, tmpL, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 12:
                        Calendar tmpThisQuarter = Calendar.getInstance();
                        // This is the quarter version of the dateRange 7 month test. In the same
                        // year the record's quarter must exceed the current quarter; otherwise a
                        // later year is required.
                        if (DateUtil.isSameYear(c, tmpThisQuarter) ? DateUtil.getQuarter(c) > DateUtil.getQuarter(tmpThisQuarter) : DateUtil.isGtYear(c, tmpThisQuarter)) {
                            result = true;
                        }
                        break;
                    case 13:
                        Calendar tmpLastQuarter = Calendar.getInstance();
                        // Subtracting one makes this an at-least-the-current-quarter test within
                        // the same year. When the years differ, isGtYear decides.
                        if (DateUtil.isSameYear(c, tmpLastQuarter) ? DateUtil.getQuarter(c) > DateUtil.getQuarter(tmpLastQuarter) - 1 : DateUtil.isGtYear(c, tmpLastQuarter)) {
                            result = true;
                        }
                        break;
                    case 14:
                        Calendar tmpNextQuarter = Calendar.getInstance();
                        // The condition is negated, like dateRange 9. When the years differ, the
                        // inner OR is true for any year that is not later, and for a later year at
                        // most one ahead when now is in quarter 4 and the record is in quarter 1.
                        // Only the remaining later-year records match. In the same year with now
                        // in quarter 2, the record needs quarter 4.
                        if (!(DateUtil.isSameYear(c, tmpNextQuarter) ? DateUtil.getQuarter(c) <= DateUtil.getQuarter(tmpNextQuarter) + 1
                                : DateUtil.isLtYear(c, tmpNextQuarter) || !DateUtil.isGtYear(c, tmpNextQuarter)
                                || (c.get(Calendar.YEAR) - tmpNextQuarter.get(Calendar.YEAR) <= 1 && DateUtil.getQuarter(tmpNextQuarter) == 4 && DateUtil.getQuarter(c) == 1))) {
                            result = true;
                        }
                        break;
                    case 15:
                        Calendar tmpThisY = Calendar.getInstance();
                        // Year tests compare plain YEAR integers. With current year Y, dateRange
                        // 15 needs a year above Y, 16 a year above Y-1 (so Y or later), and 17 a
                        // year above Y+1 (so Y+2 or later).
                        if (c.get(Calendar.YEAR) > tmpThisY.get(Calendar.YEAR)) {
                            result = true;
                        }
                        break;
                    case 16:
                        Calendar tmpLastY = Calendar.getInstance();
                        if (c.get(Calendar.YEAR) > tmpLastY.get(Calendar.YEAR) - 1) {
                            result = true;
                        }
                        break;
                    case 17:
                        Calendar tmpNextY = Calendar.getInstance();
                        if (c.get(Calendar.YEAR) > tmpNextY.get(Calendar.YEAR) + 1) {
                            result = true;
                        }
                        break;
                    case 18:
                        try {
                            // filterItem.value goes through DateUtil.getDateFromAPI. If parsing or
                            // setTime throws, the catch keeps result false.
                            Date dd = DateUtil.getDateFromAPI(filterItem.value);
                            Calendar tmpDD = Calendar.getInstance();
                            tmpDD.setTime(dd);
                            result = DateUtil.isToday(c, tmpDD, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 15:
                // This family mirrors filterType 13 with less-than comparisons and passes flag 1
                // for day-level checks. An unlisted dateRange leaves result false.
                switch (filterItem.dateRange) {
                    case 1:
                        result = DateUtil.isToday(c, Calendar.getInstance(), 1);
                        break;
                    case 2:
                        result = DateUtil.isYesterday(c, Calendar.getInstance(), 1);
                        break;
                    case 3:
                        result = DateUtil.isTomorrow(c, Calendar.getInstance(), 1);
                        break;
                    case 4:
                        Calendar tmpDate2 = Calendar.getInstance();
                        if (!DateUtil.isSameWeek(c, tmpDate2) && DateUtil.isToday(c, tmpDate2, 1)) {
                            result = true;
                        }
                        break;
                    case 5:
                        Calendar tmpNextWeek2 = Calendar.getInstance();
                        // The record is pushed seven days forward in place before it is compared
                        // with the current week.
                        c.add(Calendar.DATE, 7);
                        if (!DateUtil.isSameWeek(c, tmpNextWeek2) && DateUtil.isToday(c, tmpNextWeek2, 1)) {
                            result = true;
                        }
                        break;
                    case 6:
                        Calendar tmpLastWeek2 = Calendar.getInstance();
                        c.add(Calendar.DATE, -7);
                        if (!DateUtil.isSameWeek(c, tmpLastWeek2) && DateUtil.isToday(c, tmpLastWeek2, 1)) {
                            result = true;
                        }
                        break;
                    case 7:
                        Calendar tmpLastMonth = Calendar.getInstance();
                        // In the same year the record's month must be strictly below the current
                        // month; across years, isLtYear decides.
                        if (DateUtil.isSameYear(c, tmpLastMonth) ? c.get(Calendar.MONTH) < tmpLastMonth.get(Calendar.MONTH) : DateUtil.isLtYear(c, tmpLastMonth))
                            result = true;
                        break;
                    case 8:
                        Calendar tmpNextMonth = Calendar.getInstance();
                        // Thirty days are added to the record before the month test. A date late
                        // in a month can therefore move into the next month or year, which changes
                        // which side of the ternary runs.
                        c.add(Calendar.DATE, 30);
                        if (DateUtil.isSameYear(c, tmpNextMonth) ? c.get(Calendar.MONTH) < tmpNextMonth.get(Calendar.MONTH) : DateUtil.isLtYear(c, tmpNextMonth))
                            result = true;
                        break;
                    case 9:
                        Calendar tmpNextMonth2 = Calendar.getInstance();
                        // Adding one makes this an at-most-the-current-month test within the same
                        // year.
                        if (DateUtil.isSameYear(c, tmpNextMonth2) ? c.get(Calendar.MONTH) < tmpNextMonth2.get(Calendar.MONTH) + 1 : DateUtil.isLtYear(c, tmpNextMonth2))
                            result = true;
                        break;
                    case 10:
                        try {
                            Calendar tmpL = Calendar.getInstance();
                            tmpL.add(Calendar.DATE, -Integer.parseInt(filterItem.value));
                            result = DateUtil.isToday(c, tmpL, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 11:
                        try {
                            Calendar tmpL = Calendar.getInstance();
                            tmpL.add(Calendar.DATE, Integer.parseInt(filterItem.value));
                            result = DateUtil.isToday(c, tmpL, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 12:
                        Calendar tmpLastQuarter = Calendar.getInstance();
                        // In the same year the record's quarter must be strictly below the current
                        // quarter; across years, isLtYear decides.
                        if (DateUtil.isSameYear(c, tmpLastQuarter) ? DateUtil.getQuarter(c) < DateUtil.getQuarter(tmpLastQuarter) : DateUtil.isLtYear(c, tmpLastQuarter)) {
                            result = true;
                        }
                        break;
                    case 13:
                        Calendar tmpNextQuarter = Calendar.getInstance();
                        // In the same year the record's quarter must be at least two below the
                        // current one, so now in quarter 3 admits only quarter 1. Across years the
                        // record must be in an earlier year, excluding only a record one year back
                        // in quarter 4 while now is in quarter 1.
                        if (DateUtil.isSameYear(c, tmpNextQuarter) ? DateUtil.getQuarter(c) < DateUtil.getQuarter(tmpNextQuarter) - 1
                                : DateUtil.isLtYear(c, tmpNextQuarter) && (c.get(Calendar.YEAR) - tmpNextQuarter.get(Calendar.YEAR) != -1
                                || DateUtil.getQuarter(c) != 4 || DateUtil.getQuarter(tmpNextQuarter) != 1)) {
                            result = true;
                        }
                        break;
                    case 14:
                        Calendar tmpLastQuarter2 = Calendar.getInstance();
                        // In the same year any quarter up to the current one passes. Across years,
                        // an earlier year passes, and a later year passes unless it is exactly one
                        // year ahead with the record in quarter 1 and now in quarter 4.
                        if (DateUtil.isSameYear(c, tmpLastQuarter2) ? DateUtil.getQuarter(c) < DateUtil.getQuarter(tmpLastQuarter2) + 1
                                : DateUtil.isLtYear(c, tmpLastQuarter2) || (DateUtil.isGtYear(c, tmpLastQuarter2)
                                && (c.get(Calendar.YEAR) - tmpLastQuarter2.get(Calendar.YEAR) != 1
                                || DateUtil.getQuarter(c) != 1 || DateUtil.getQuarter(tmpLastQuarter2) != 4))) {
                            result = true;
                        }
                        break;
                    case 15:
                        Calendar tmpThisY = Calendar.getInstance();
                        // These mirror the year bounds above. With current year Y, dateRange 15
                        // needs a year below Y, 16 a year below Y-1, and 17 a year below Y+1 (so Y
                        // or earlier).
                        if (c.get(Calendar.YEAR) < tmpThisY.get(Calendar.YEAR)) {
                            result = true;
                        }
                        break;
                    case 16:
                        Calendar tmpLastY = Calendar.getInstance();
                        if (c.get(Calendar.YEAR) < tmpLastY.get(Calendar.YEAR) - 1) {
                            result = true;
                        }
                        break;
                    case 17:
                        Calendar tmpNextY = Calendar.getInstance();
                        if (c.get(Calendar.YEAR) < tmpNextY.get(Calendar.YEAR) + 1) {
                            result = true;
                        }
                        break;
                    case 18:
                        try {
                            Date dd = DateUtil.getDateFromAPI(filterItem.value);
                            Calendar tmpDD = Calendar.getInstance();
                            tmpDD.setTime(dd);
                            // A parse failure or any other exception here keeps result false.
                            result = DateUtil.isToday(c, tmpDD, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 17:
                // These cases call DateUtil predicates without a flag. The day-offset and
                // explicit-date cases compare calendar days through isSameYear plus DAY_OF_YEAR,
                // so time of day is ignored.
                switch (filterItem.dateRange) {
                    case 1:
                        result = DateUtil.isToday(c, Calendar.getInstance());
                        break;
                    case 2:
                        result = DateUtil.isYesterday(c, Calendar.getInstance());
                        break;
                    case 3:
                        result = DateUtil.isTomorrow(c, Calendar.getInstance());
                        break;
                    case 4:
                        result = DateUtil.isSameWeek(c, Calendar.getInstance());
                        break;
                    case 5:
                        Calendar tmpNextWeek2 = Calendar.getInstance();
                        // c is moved seven days ahead in place and then checked against the
                        // current week.
                        c.add(Calendar.DATE, 7);
                        result = DateUtil.isSameWeek(c, tmpNextWeek2);
                        break;
                    case 6:
                        Calendar tmpLastWeek2 = Calendar.getInstance();
                        c.add(Calendar.DATE, -7);
                        result = DateUtil.isSameWeek(c, tmpLastWeek2);
                        break;
                    case 7:
                        result = DateUtil.isSameMonth(c, Calendar.getInstance());
                        break;
                    case 8:
                        result = DateUtil.isLastMonth(c, Calendar.getInstance());
                        break;
                    case 9:
                        result = DateUtil.isNextMonth(c, Calendar.getInstance());
                        break;
                    case 10:
                        try {
                            Calendar tmpL = Calendar.getInstance();
                            tmpL.add(Calendar.DATE, -Integer.parseInt(filterItem.value));
                            // Equal year and DAY_OF_YEAR mean the same calendar day. A value of
                            // "1" passes when the record falls on yesterday's date, at any hour.
                            result = DateUtil.isSameYear(c, tmpL) && c.get(Calendar.DAY_OF_YEAR) == tmpL.get(Calendar.DAY_OF_YEAR);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 11:
                        try {
                            Calendar tmpL = Calendar.getInstance();
                            tmpL.add(Calendar.DATE, Integer.parseInt(filterItem.value));
                            result = DateUtil.isSameYear(c, tmpL) && c.get(Calendar.DAY_OF_YEAR) == tmpL.get(Calendar.DAY_OF_YEAR);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 12:
                        result = DateUtil.isQuarter(c, Calendar.getInstance());
                        break;
                    case 13:
                        result = DateUtil.isLastQuarter(c, Calendar.getInstance());
                        break;
                    case 14:
                        result = DateUtil.isNextQuarter(c, Calendar.getInstance());
                        break;
                    case 15:
                        result = DateUtil.isSameYear(c, Calendar.getInstance());
                        break;
                    case 16:
                        result = DateUtil.isLastYear(c, Calendar.getInstance());
                        break;
                    case 17:
                        result = DateUtil.isNextYear(c, Calendar.getInstance());
                        break;
                    case 18:
                        try {
                            Date dd = DateUtil.getDateFromAPI(filterItem.value);
                            Calendar tmpDD = Calendar.getInstance();
                            tmpDD.setTime(dd);
                            // This is the same calendar-day test, against the date returned by
                            // getDateFromAPI. A parse exception leaves result false.
                            result = DateUtil.isSameYear(c, tmpDD) && c.get(Calendar.DAY_OF_YEAR) == tmpDD.get(Calendar.DAY_OF_YEAR);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 18:
                // same checks as filter type 17, result inverted
                switch (filterItem.dateRange) {
                    case 1:
                        result = DateUtil.isToday(c, Calendar.getInstance());
                        break;
                    case 2:
                        result = DateUtil.isYesterday(c, Calendar.getInstance());
                        break;
                    case 3:
                        result = DateUtil.isTomorrow(c, Calendar.getInstance());
                        break;
                    case 4:
                        result = DateUtil.isSameWeek(c, Calendar.getInstance());
                        break;
                    case 5:
                        Calendar tmpNextWeek2 = Calendar.getInstance();
                        c.add(Calendar.DATE, 7);
                        result = DateUtil.isSameWeek(c, tmpNextWeek2);
                        break;
                    case 6:
                        Calendar tmpLastWeek2 = Calendar.getInstance();
                        c.add(Calendar.DATE, -7);
                        result = DateUtil.isSameWeek(c, tmpLastWeek2);
                        break;
                    case 7:
                        result = DateUtil.isSameMonth(c, Calendar.getInstance());
                        break;
                    case 8:
                        result = DateUtil.isLastMonth(c, Calendar.getInstance());
                        break;
                    case 9:
                        result = DateUtil.isNextMonth(c, Calendar.getInstance());
                        break;
                    case 10:
                        try {
                            Calendar tmpL = Calendar.getInstance();
                            tmpL.add(Calendar.DATE, -Integer.parseInt(filterItem.value));
                            // result is set only on success, so a parse failure leaves it false,
                            // and the inversion below turns that into true.
                            if (DateUtil.isSameYear(c, tmpL) && c.get(Calendar.DAY_OF_YEAR) == tmpL.get(Calendar.DAY_OF_YEAR)) {
                                result = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 11:
                        try {
                            Calendar tmpL = Calendar.getInstance();
                            tmpL.add(Calendar.DATE, Integer.parseInt(filterItem.value));
                            if (DateUtil.isSameYear(c, tmpL) && c.get(Calendar.DAY_OF_YEAR) == tmpL.get(Calendar.DAY_OF_YEAR)) {
                                result = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 12:
                        result = DateUtil.isQuarter(c, Calendar.getInstance());
                        break;
                    case 13:
                        result = DateUtil.isLastQuarter(c, Calendar.getInstance());
                        break;
                    case 14:
                        result = DateUtil.isNextQuarter(c, Calendar.getInstance());
                        break;
                    case 15:
                        result = DateUtil.isSameYear(c, Calendar.getInstance());
                        break;
                    case 16:
                        result = DateUtil.isLastYear(c, Calendar.getInstance());
                        break;
                    case 17:
                        result = DateUtil.isNextYear(c, Calendar.getInstance());
                        break;
                    case 18:
                        try {
                            Date dd = DateUtil.getDateFromAPI(filterItem.value);
                            Calendar tmpDD = Calendar.getInstance();
                            tmpDD.setTime(dd);
                            if (DateUtil.isSameYear(c, tmpDD) && c.get(Calendar.DAY_OF_YEAR) == tmpDD.get(Calendar.DAY_OF_YEAR)) {
                                result = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // The inversion runs after the inner switch. An unlisted dateRange, or an
                // exception in cases 10, 11 or 18, therefore ends as true. Together with the
                // empty-value rule, filterType 18 accepts any record the inner check does not
                // confirm.
                result = !result;
                break;
        }
        // Any filterType the switch does not list, such as 14 or 16, returns false.
        return result;
    }
}
