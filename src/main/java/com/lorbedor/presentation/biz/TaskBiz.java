/*
 * Turns a task's times (start, deadline, actual start, completion) into display text, colored
 * spans, status codes and resource ids for task lists and detail screens. Timestamps arrive as API
 * strings. They are normalized with DateUtil.getDateStrFromAPI to "yyyy-MM-dd" or "yyyy-MM-dd
 * HH:mm", parsed, and compared with the current clock. getTaskStatus is the shared classifier (1
 * finished, 2 in progress, 3 not started) that the description, label and status-change helpers
 * switch on. getTaskDuringTimeList calls getTaskOverDesc first; both read the Task's times as the
 * server sent them (China time) into the device's zone and leave the Task as it is. Relative wording
 * steps from today/yesterday/tomorrow to weekday, month-day and full dates as the gap grows.
 */
package com.lorbedor.presentation.biz;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.util.system.DateUtil2;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds only static helpers. Each one reads ResUtil resources and the system clock at call time
 * and keeps no state between calls.
 */
public class TaskBiz {
    /**
     * Throwing here makes even a reflective call to the constructor fail, so the class can never
     * be instantiated.
     */
    private TaskBiz() {
        throw new AssertionError("No instances.");
    }

    /**
     * Opaque ARGB colors (alpha byte FF) for unfinished and finished list rows. Nothing in this
     * class reads them.
     */
    public static final int TASK_LIST_UNFINISHED_BG_COLOR = 0xFF1976D2;
    public static final int TASK_LIST_FINISHED_BG_COLOR = 0xFF4CAF50;

    /**
     * Works at day precision: the deadline is cut to "yyyy-MM-dd" and compared with midnight today
     * or with the completion day. A finished task (status 1) gets an in-time or late label,
     * colored by whether completion falls on or before the deadline day. Any other status gets an
     * overdue count, "today", a weekday name for the rest of the current Monday-to-Sunday week, a
     * month-day for the rest of the year, or a full date.
     */
    public static SpannableString getTaskExpireDateDisplayStr(int taskStatus, String deadLine, String statusLastModifyTime) {
        //待办的dealine是带时分的，判断是不是同一天需要去掉时分
        String deadLineStr = TextUtils.isEmpty(deadLine) ? "" : DateUtil.getDateStrFromAPI(deadLine, "yyyy-MM-dd");
        // Parsing the trimmed string again yields a Date at midnight of the deadline day, so later
        // comparisons ignore the deadline's hour and minute.
        Date deadLineDate = DateUtil.getDate(deadLineStr, "yyyy-MM-dd");
        if (null == deadLineDate) {
            // A null here covers both an empty deadline and one DateUtil could not parse; either
            // way the undefined-date text is returned without a color span.
            return new SpannableString(ResUtil.getStringRes(R.string.task_expire_date_undefined));
        }

        // Status 1 is treated as finished, and statusLastModifyTime is read at day precision as
        // the completion day.
        if (taskStatus == 1) {
            Date completeDate = DateUtil.getDate(statusLastModifyTime, "yyyy-MM-dd");
            if (completeDate == null) {
                // A finished task without a parseable completion time gets an empty, uncolored
                // string instead of a guessed label.
                return new SpannableString("");
            } else {
                // Both values are midnights, so finishing at any hour on the deadline day still
                // counts as in time: a deadline on day D and a completion on D at 23:59 both
                // become D 00:00 and compare equal.
                if (completeDate.getTime() <= deadLineDate.getTime()) {
                    SpannableString mySpannableString = new SpannableString(ResUtil.getStringRes(R.string.task_finish_in_time));
                    // The span covers the whole text, from 0 to length, with
                    // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either end would not
                    // take the color.
                    mySpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4caf50")), 0, mySpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return mySpannableString;
                } else {
                    SpannableString mySpannableString = new SpannableString(ResUtil.getStringRes(R.string.task_finish_out_time));
                    mySpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fe514a")), 0, mySpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return mySpannableString;
                }
            }
        } else {
            // An unfinished task with an empty trimmed deadline gets the undefined label in gray,
            // unlike the uncolored one returned above.
            if (TextUtils.isEmpty(deadLineStr)) {
                SpannableString mySpannableString = new SpannableString(ResUtil.getStringRes(R.string.task_expire_date_undefined));
                mySpannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(android.R.color.darker_gray)), 0, mySpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return mySpannableString;
            }

            // Today at 00:00:00.000 in the default time zone, so it lines up with deadLineDate,
            // which is also a midnight.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);

            Calendar otherDate = Calendar.getInstance();
            otherDate.setTime(deadLineDate);

            // Difference between two midnights: zero means due today, and a negative value means
            // the deadline day has already passed.
            long diff = otherDate.getTimeInMillis() - today.getTimeInMillis();
            if (diff < 0) {
                // Whole days behind, truncated toward zero. A deadline three days back gives
                // -259,200,000 ms, which is -3 days, and the negation in the format argument shows
                // it as 3.
                long days = (otherDate.getTimeInMillis() - today.getTimeInMillis()) / 1000 / 60 / 60 / 24;
                SpannableString mySpannableString;
                mySpannableString = new SpannableString(ResUtil.getStringRes(R.string.task_expire_extended, -days));
                mySpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff281f")), 0, mySpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return mySpannableString;
            }
            if (diff == 0) {
                // A task due today gets the plain "today" text with no color span.
                return new SpannableString(ResUtil.getStringRes(R.string.today));
            }

            // The clone keeps today's midnight. With Monday as the first day of the week, setting
            // DAY_OF_WEEK to SUNDAY moves to the Sunday that closes the current week. If today is
            // Wednesday, a Friday deadline is at or before that Sunday and shows the weekday name,
            // while next Tuesday falls through to the date formats.
            Calendar thisWeek = (Calendar) today.clone();
            thisWeek.setFirstDayOfWeek(Calendar.MONDAY);
            thisWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            if (otherDate.getTimeInMillis() <= thisWeek.getTimeInMillis()) {
                // DAY_OF_WEEK is always one of the seven constants, so every deadline within the
                // week returns here; the default only completes the switch.
                switch (otherDate.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.MONDAY:
                        return new SpannableString(ResUtil.getStringRes(R.string.schedule_monday));
                    case Calendar.TUESDAY:
                        return new SpannableString(ResUtil.getStringRes(R.string.schedule_tuesday));
                    case Calendar.WEDNESDAY:
                        return new SpannableString(ResUtil.getStringRes(R.string.schedule_wednesday));
                    case Calendar.THURSDAY:
                        return new SpannableString(ResUtil.getStringRes(R.string.schedule_thursday));
                    case Calendar.FRIDAY:
                        return new SpannableString(ResUtil.getStringRes(R.string.schedule_friday));
                    case Calendar.SATURDAY:
                        return new SpannableString(ResUtil.getStringRes(R.string.schedule_saturday));
                    case Calendar.SUNDAY:
                        return new SpannableString(ResUtil.getStringRes(R.string.schedule_sunday));
                    default:
                        break;
                }
            }
            // Moves to the last day of the current year at midnight; getActualMaximum gives 365 or
            // 366 as the year requires.
            Calendar thisYear = (Calendar) today.clone();
            thisYear.set(Calendar.DAY_OF_YEAR, thisYear.getActualMaximum(Calendar.DAY_OF_YEAR));
            if (otherDate.getTimeInMillis() <= thisYear.getTimeInMillis()) {
                // Deadlines within this year drop the year, and later ones keep it.
                return new SpannableString(DateUtil.getStr(otherDate.getTime(), "MM月dd日"));
            }
            return new SpannableString(DateUtil.getStr(otherDate.getTime(), "yyyy年MM月dd日"));
        }
    }

    /**
     * Chooses the time line for a task list row. A non-empty over/early description from
     * getTaskOverDesc wins. Otherwise finished tasks get an overtime or in-time string from
     * getDaysTowDateDuringFullTime, unfinished overdue tasks get a red overtime string, and the
     * rest show their start, their deadline, or a start~deadline range.
     */
    public static SpannableString getTaskDuringTimeList(Task mTask) {
        // This check relies on getTaskOverDesc returning an empty SpannableString, never null.
        SpannableString overDesc = getTaskOverDesc(mTask);
        if (!TextUtils.isEmpty(overDesc)) {
            return overDesc;
        }
        // This empty span is the fallback when no branch below returns.
        SpannableString mySpannableString = new SpannableString("");
        String start_time = "";
        String dead_line = "";
        String completed_time = "";
        if (!TextUtils.isEmpty(mTask.start_time)) {
            start_time = DateUtil.getDateStrFromAPI(mTask.start_time, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(mTask.dead_line)) {
            dead_line = DateUtil.getDateStrFromAPI(mTask.dead_line, "yyyy-MM-dd HH:mm");
        }
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            completed_time = DateUtil.getDateStrFromAPI(mTask.completed_time, "yyyy-MM-dd HH:mm");
        }
        // completeTime is parsed from the reformatted completion string and is read only in the
        // finished-task branches.
        Date completeTime = DateUtil.getDate(completed_time, "yyyy-MM-dd HH:mm");
        SpannableString mSpannableString = null;
        // Despite its name, startTime holds the parsed deadline, and every comparison below is
        // made against the deadline.
        Date startTime = DateUtil.getDate(dead_line, "yyyy-MM-dd HH:mm");
        //其他时间处理, 获取当前时间，不带秒
        Calendar mCalendar = Calendar.getInstance();
        // Seconds and milliseconds are cleared so "now" has the same minute precision as the
        // parsed strings: a deadline of 10:05 has not yet passed at 10:05:40.
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);

        Date mDate = mCalendar.getTime();

        // A finished task with neither a start nor a deadline has nothing to show.
        if (mTask.task_status == 1 && TextUtils.isEmpty(mTask.start_time) && TextUtils.isEmpty(mTask.dead_line)) {
            return new SpannableString("");
        }
        // Finished after the deadline gives red text from getDaysTowDateDuringFullTime with
        // isTaskFinished true. For example, a gap of 26h20m becomes 1 day and 3 hours.
        if (mTask.task_status == 1 && startTime != null && completeTime.getTime() > startTime.getTime()) {
            String mSubString = getDaysTowDateDuringFullTime(dead_line, completed_time, "yyyy-MM-dd HH:mm", true);
            mSpannableString = new SpannableString(mSubString);
            mSpannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.red)), 0, mSubString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return mSpannableString;
        } else if (mTask.task_status == 1 && startTime != null && completeTime.getTime() < startTime.getTime()) {
            String mSubString = getDaysTowDateDuringFullTime(dead_line, completed_time, "yyyy-MM-dd HH:mm", true);
            mSpannableString = new SpannableString(mSubString);
            mSpannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, mSubString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return mSpannableString;
        } else if (mTask.task_status == 1 && TextUtils.isEmpty(dead_line)) {
            String mSubString = ResUtil.getStringRes(R.string.task_finish_in_time);
            mSpannableString = new SpannableString(mSubString);
            mSpannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, mSubString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return mSpannableString;
        } else if (mTask.task_status == 0 && startTime != null && mDate.getTime() > startTime.getTime()) {
            // The current minute is formatted back into the same pattern so both arguments parse
            // with a single SimpleDateFormat.
            String mSubString = getDaysTowDateDuringFullTime(dead_line, DateUtil.getStr(mDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm", false);
            mSpannableString = new SpannableString(mSubString);
            mSpannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.red)), 0, mSubString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return mSpannableString;
        } else if (!TextUtils.isEmpty(start_time) && TextUtils.isEmpty(dead_line)) {
            return getOnlyOneTimeStr(start_time, "yyyy-MM-dd HH:mm", true, false);
        } else if (!TextUtils.isEmpty(dead_line) && TextUtils.isEmpty(start_time)) {
            return getOnlyOneTimeStr(dead_line, "yyyy-MM-dd HH:mm", false, false);
        } else if (!TextUtils.isEmpty(dead_line) && !TextUtils.isEmpty(start_time)) {
            return getStartEndTime(start_time, dead_line, "yyyy-MM-dd HH:mm");
        }

        // Reached, for example, by a task whose status is neither 0 nor 1 and that has neither
        // time set; the result is an empty span.
        return mySpannableString;
    }

    /**
     * 根据截止时间和完成时间（或当前时间）获取超时x天x小时或按时完成的描述。
     */
    public static String getDaysTowDateDuringFullTime(String dead_line, String completed_time, String dateFormatStr, boolean isTaskFinished) {
        // Returns "" when either string fails to parse with dateFormatStr, because the
        // ParseException is only printed. The gap is split into whole days plus the remaining
        // hours rounded up: 26h20m gives 1 day and 3 hours, exactly 5h gives 0 days and 5 hours,
        // and 48h gives 2 days with no hour part.
        String mDaysTwoDateStr = "";
        // SimpleDateFormat here uses the default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat(dateFormatStr);
        try {
            // 解析截止时间和完成时间
            Date startSt = df.parse(dead_line);
            Date endSt = df.parse(completed_time);
            Math.abs(endSt.getTime() - startSt.getTime());
            // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, so the divisor does not overflow;
            // the long gap is divided before the cast.
            int overtimeDays = (int) (Math.abs(endSt.getTime() - startSt.getTime()) / (24 * 60 * 60 * 1000));
            // Counts the hours left after whole days, plus one if any minutes remain: a remainder
            // of 2h01m becomes 3, and 2h00m stays 2.
            int hourLong = (int) ((Math.abs(endSt.getTime() - startSt.getTime()) % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)) + ((Math.abs(
                    endSt.getTime() - startSt.getTime()) % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) == 0 ? 0 : 1);
            // The unfinished branch always reports overtime from the absolute gap without checking
            // its direction; the caller in this class uses it only after the current time has
            // passed the deadline. A zero gap yields the day-count text with 0.
            if (!isTaskFinished) {
                // A gap that is an exact multiple of a day uses the day-only string.
                if (Math.abs((endSt.getTime() - startSt.getTime())) % (24 * 60 * 60 * 1000) == 0) {
                    mDaysTwoDateStr = ResUtil.getStringRes(R.string.task_over_time, overtimeDays);
                } else {
                    if (overtimeDays == 0) {
                        // Under a day the text shows hours only, and the != 0 guard keeps the
                        // count at 1 or more.
                        mDaysTwoDateStr = ResUtil.getStringRes(R.string.task_over_hour, (hourLong) != 0 ? hourLong : 1);
                    } else {
                        // Days plus hours: 2 days and 4h10m give 2 and 5.
                        mDaysTwoDateStr = ResUtil.getStringRes(R.string.task_over_time_hour, overtimeDays, hourLong == 0 ? 1 : hourLong);
                    }
                }
            } else {
                // Finishing later than the deadline gets the finish-over wording; finishing at or
                // before it gets the in-time text.
                if (endSt.getTime() > startSt.getTime()) {
                    if (Math.abs((endSt.getTime() - startSt.getTime())) % (24 * 60 * 60 * 1000) == 0) {
                        mDaysTwoDateStr = ResUtil.getStringRes(R.string.task_finish_over_time, overtimeDays);
                    } else {
                        if (overtimeDays == 0) {
                            mDaysTwoDateStr = ResUtil.getStringRes(R.string.task_finish_over_hour, (hourLong) != 0 ? hourLong : 1);
                        } else {
                            mDaysTwoDateStr = ResUtil.getStringRes(R.string.task_finish_over_time_hour, overtimeDays, hourLong == 0 ? 1 : hourLong);
                        }
                    }
                } else {
                    mDaysTwoDateStr = ResUtil.getStringRes(R.string.task_finish_in_time);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDaysTwoDateStr;
    }

    /**
     * Formats one timestamp relative to now and appends the begin label when isStart is true, or
     * the up-to label otherwise. In the same month it shows today, yesterday or tomorrow with
     * HH:mm. In the same year it shows the month-day when the month or WEEK_OF_MONTH differs,
     * otherwise the weekday with the hour. In other years it shows a slashed date, plus HH:mm only
     * when showAllTime is set.
     */
    public static SpannableString getOnlyOneTimeStr(String mTime, String formatparse, boolean isStart, boolean showAllTime) {
        SpannableString mString = new SpannableString("");
        String timeStr;
        Calendar now = Calendar.getInstance();
        //android获取当前的系统时间
        Date currentTimeDate = now.getTime();
        // mTime must parse with formatparse, because the rest of the method uses otherTime without
        // a null check.
        Date otherTime = DateUtil.getDate(mTime, formatparse);
        String currentTimeStr = DateUtil.getStr(currentTimeDate, "yyyy-MM-dd");
        String otherTimeStr = DateUtil.getStr(otherTime, "yyyy-MM-dd");
        // The day of month is taken from the third dash-separated part of "yyyy-MM-dd", so a day
        // field "07" gives 7. Year and month are compared separately below through Calendar
        // fields.
        int currentdate = Integer.parseInt(currentTimeStr.split("\\-")[2]);
        int otherdate = Integer.parseInt(otherTimeStr.split("\\-")[2]);
        // HH:mm is captured here for the today, yesterday and tomorrow labels; the weekday branch
        // uses only the hour.
        String time = DateUtil.getStr(otherTime, "HH:mm");

        Calendar otherDate = Calendar.getInstance();
        otherDate.setTime(otherTime);

        //同一个月内
        if (now.get(Calendar.YEAR) == otherDate.get(Calendar.YEAR) && now.get(Calendar.MONTH) == otherDate.get(Calendar.MONTH)) {
            // Today uses the green color; yesterday and tomorrow share a second color resource.
            if (currentdate == otherdate) {
                timeStr = ResUtil.getStringRes(R.string.today) + " " + time + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                mString = new SpannableString(timeStr);
                mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return mString;
            } else if (currentdate - otherdate == 1) {
                timeStr = ResUtil.getStringRes(R.string.yesterday) + " " + time + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                mString = new SpannableString(timeStr);
                mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return mString;
            } else if (currentdate - otherdate == -1) {
                timeStr = ResUtil.getStringRes(R.string.tomorrow) + " " + time + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                mString = new SpannableString(timeStr);
                mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return mString;
            }
        }

        //同一年
        if (now.get(Calendar.YEAR) == otherDate.get(Calendar.YEAR)) {
            // Same year but a different month gives "MM月dd日" in the main text color, with no time
            // of day.
            if (now.get(Calendar.MONTH) != otherDate.get(Calendar.MONTH)) {
                timeStr = "" + DateUtil.getStr(otherTime, "MM月dd日") + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                mString = new SpannableString(timeStr);
                mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return mString;
            }
            // WEEK_OF_MONTH follows the default locale's first day of week, so which days count as
            // this week depends on the device locale.
            if (now.get(Calendar.WEEK_OF_MONTH) != otherDate.get(Calendar.WEEK_OF_MONTH)) {
                timeStr = "" + DateUtil.getStr(otherTime, "MM月dd日") + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                mString = new SpannableString(timeStr);
                mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return mString;
            }
            // Same week but more than a day from today: the weekday name plus the hour followed by
            // ":00", so 14:45 is shown as 14:00.
            switch (otherDate.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    timeStr = ResUtil.getStringRes(R.string.schedule_monday) + " " + otherDate.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil
                            .getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                    mString = new SpannableString(timeStr);
                    mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return mString;
                case Calendar.TUESDAY:
                    timeStr = ResUtil.getStringRes(R.string.schedule_tuesday) + " " + otherDate.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil
                            .getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                    mString = new SpannableString(timeStr);
                    mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return mString;
                case Calendar.WEDNESDAY:
                    timeStr = ResUtil.getStringRes(R.string.schedule_wednesday) + " " + otherDate.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil
                            .getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                    mString = new SpannableString(timeStr);
                    mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return mString;
                case Calendar.THURSDAY:
                    timeStr = ResUtil.getStringRes(R.string.schedule_thursday) + " " + otherDate.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil
                            .getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                    mString = new SpannableString(timeStr);
                    mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return mString;
                case Calendar.FRIDAY:
                    timeStr = ResUtil.getStringRes(R.string.schedule_friday) + " " + otherDate.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil
                            .getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                    mString = new SpannableString(timeStr);
                    mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return mString;
                case Calendar.SATURDAY:
                    timeStr = ResUtil.getStringRes(R.string.schedule_saturday) + " " + otherDate.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil
                            .getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                    mString = new SpannableString(timeStr);
                    mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return mString;
                case Calendar.SUNDAY:
                    timeStr = ResUtil.getStringRes(R.string.schedule_sunday) + " " + otherDate.get(Calendar.HOUR_OF_DAY) + ":00 " + (isStart ? ResUtil
                            .getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
                    mString = new SpannableString(timeStr);
                    mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return mString;
                // Never reached, because DAY_OF_WEEK always matches one of the seven cases above.
                default:
            }
        }

        //跨年
        if (now.get(Calendar.YEAR) != otherDate.get(Calendar.YEAR)) {
            // The year is always included here, and showAllTime adds " HH:mm" after "yyyy/MM/dd".
            timeStr = !showAllTime ? DateUtil.getStr(otherTime, "yyyy/MM/dd") : DateUtil.getStr(otherTime, "yyyy/MM/dd HH:mm");
            timeStr = "" + timeStr + " " + (isStart ? ResUtil.getStringRes(R.string.begin) : ResUtil.getStringRes(R.string.up_to));
            mString = new SpannableString(timeStr);
            mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return mString;
        }
        // Reached only if no branch above returned, and leaves the empty span.
        return mString;
    }


    /**
     * 根据开始时间和结算时间得到 待办的持续时间。
     */
    public static SpannableString getStartEndTime(String start_time, String dead_line, String formatparse) {
        // Both time strings must parse with formatparse, because their parsed Dates go straight
        // into setTime.
        SpannableString mString;
        //android获取当前的系统时间
        Calendar now = Calendar.getInstance();
        Date currentTimeDate = now.getTime();
        Date startTime = DateUtil.getDate(start_time, formatparse);
        Date endTime = DateUtil.getDate(dead_line, formatparse);
        //处理起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(startTime);
        //处理结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(endTime);
        String startTimeString;
        // showAllTime is true only for same-year times, and getOnlyOneTimeStr reads that flag only
        // for other years, so a cross-year part never carries the time of day.
        if (startDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            startTimeString = getOnlyOneTimeStr(start_time, formatparse, true, true).toString();
            // Cuts the last three characters off the getOnlyOneTimeStr text, where that method
            // appended a space and its label, so the range reads start~end without a label between
            // the two parts.
            startTimeString = startTimeString.substring(0, startTimeString.length() - 3);
        } else {
            startTimeString = getOnlyOneTimeStr(start_time, formatparse, true, false).toString();
            startTimeString = startTimeString.substring(0, startTimeString.length() - 3);
        }

        String endTimeString;

        if (endDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            endTimeString = getOnlyOneTimeStr(dead_line, formatparse, false, true).toString();
            endTimeString = endTimeString.substring(0, endTimeString.length() - 3);
        } else {
            endTimeString = getOnlyOneTimeStr(dead_line, formatparse, false, false).toString();
            endTimeString = endTimeString.substring(0, endTimeString.length() - 3);
        }

        String absStartEndString;
        // When start and end fall on the same calendar day, the end part keeps only its second
        // space-separated token if it has exactly two. For example, "today 09:00" and "today
        // 18:00" become "today 09:00~18:00", while a month-day part has no space and stays whole.
        if (startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR) && startDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH)
                && startDate.get(Calendar.DAY_OF_MONTH) == endDate.get(Calendar.DAY_OF_MONTH)) {
            absStartEndString = startTimeString + "~" + (endTimeString.split(" ").length == 2 ? endTimeString.split(" ")[1] : endTimeString);
        } else {
            absStartEndString = startTimeString + "~" + endTimeString;
        }
        mString = new SpannableString(absStartEndString);

        // The color is chosen by searching the combined text for resource words. A today word
        // gives green, any week, weekday, yesterday or tomorrow word gives the second color, and
        // anything else gets the main text color.
        if (absStartEndString.contains(ResUtil.getStringRes(R.string.today))) {
            mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.green_progress)), 0, absStartEndString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (absStartEndString.contains(ResUtil.getStringRes(R.string.week)) || absStartEndString.contains(ResUtil.getStringRes(R.string.monday)) || absStartEndString
                .contains(ResUtil.getStringRes(R.string.tuesday)) || absStartEndString.contains(ResUtil.getStringRes(R.string.wednesday)) || absStartEndString
                .contains(ResUtil.getStringRes(R.string.thursday)) || absStartEndString.contains(ResUtil.getStringRes(R.string.friday)) || absStartEndString
                .contains(ResUtil.getStringRes(R.string.saturday)) || absStartEndString.contains(ResUtil.getStringRes(R.string.sunday)) || absStartEndString
                .contains(ResUtil.getStringRes(R.string.yesterday)) || absStartEndString.contains(ResUtil.getStringRes(R.string.tomorrow))) {
            mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), 0, absStartEndString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.text_main)), 0, absStartEndString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mString;
    }

    /**
     * Picks the deadline icon. It is gray when there is no usable deadline or the task is
     * unfinished. For a finished task it is green or red, depending on whether the completion day
     * is on or before the deadline day at midnight precision.
     */
    public static int getTaskDeadLineIconId(int taskStatus, String deadLine, String statusLastModifyTime) {
        // isBlank also rejects whitespace-only strings before the isEmpty check below would see
        // them.
        if (StringUtil.isBlank(deadLine))
            return R.drawable.ic_update_gray;
        //待办的dealine是带时分的，判断是不是同一天需要去掉时分
        String deadLineStr = TextUtils.isEmpty(deadLine) ? "" : DateUtil.getDateStrFromAPI(deadLine, "yyyy-MM-dd");
        Date deadLineDate = DateUtil.getDate(deadLineStr, "yyyy-MM-dd");
        if (null == deadLineDate) {
            return R.drawable.ic_update_gray;
        }
        if (taskStatus == 1) {
            // statusLastModifyTime must parse for a finished task. Its day is compared with the
            // deadline day, so any hour on the deadline day still gets the green icon.
            if (DateUtil.getDate(statusLastModifyTime, "yyyy-MM-dd").getTime() <= deadLineDate.getTime()) {
                return R.drawable.ic_update_green;
            }
            return R.drawable.ic_update_red;
        }
        return R.drawable.ic_update_gray;
    }

    /**
     * Convenience overload that passes task_status, dead_line and completed_time to the full
     * version, with completed_time standing in for statusLastModifyTime.
     */
    public static SpannableString getTaskExpireDateDisplayStr(Task task) {
        return getTaskExpireDateDisplayStr(task.task_status, task.dead_line, task.completed_time);
    }

    /**
     * Describes how far the second time lies after the first, with both parsed as "yyyy-MM-dd
     * HH:mm", and returns "" when it is not later. Under an hour shows 1 hour. Under a day shows
     * whole hours plus one, except that exactly 23 whole hours shows as 1 day. A day or more adds
     * one hour and divides by 24.
     */
    public static String getDueTimeByEndCurrentTime(String endTime, String currentOrCompleteTime) {
        // currentTime holds the parsed endTime and completeTime holds the other argument; both
        // must parse.
        Date currentTime = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm");
        Date completeTime = DateUtil.getDate(currentOrCompleteTime, "yyyy-MM-dd HH:mm");
        String toEarlyTime = "";
        // A second time equal to or earlier than the first leaves the result empty.
        if (completeTime.getTime() > currentTime.getTime()) {
            long toearlytime = completeTime.getTime() - currentTime.getTime();
            if (toearlytime < 1000 * 60 * 60) {
                toEarlyTime = ResUtil.getStringRes(R.string.task_due_hours, 1);
            } else if (toearlytime < 1000 * 60 * 60 * 24) {
                // 23h10m gives 23 whole hours, shown as 1 day instead of 24 hours.
                if (toearlytime / (1000 * 60 * 60) == 23) {
                    toEarlyTime = ResUtil.getStringRes(R.string.task_due_days, 1);
                } else {
                    // 5h10m gives 5 whole hours, shown as 6.
                    toEarlyTime = ResUtil.getStringRes(R.string.task_due_hours, (toearlytime / (1000 * 60 * 60)) + 1);
                }
            } else {
                // 47h10m gives 47 + 1 = 48 hours, which is 2 days; 25h gives 26 hours, still 1 day
                // because of integer division.
                long tDue = toearlytime / (1000 * 60 * 60) + 1;
                toEarlyTime = ResUtil.getStringRes(R.string.task_due_days, tDue / 24);
            }
        }
        return toEarlyTime;
    }

    /**
     * 格式化待办的时间
     */
    public static String getTaskStartEndTimeString(Context mContext, String time, String format) {
        // The output is "yyyy-MM-dd", a space, and the weekday string from DateUtil.getWeekStr. A
        // ParseException leaves the builder empty, so "" is returned.
        StringBuilder mTimeStr = new StringBuilder();

        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            Date realStartTime = df.parse(time);
            Calendar realStartTimeCal = Calendar.getInstance();

            realStartTimeCal.setTime(realStartTime);
            String realStartTimeStr = DateUtil.getStr(realStartTime, "yyyy-MM-dd");
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is passed to getWeekStr
            // unchanged.
            String realStartWeekStr = DateUtil.getWeekStr(mContext, (realStartTimeCal.get(Calendar.DAY_OF_WEEK)));
            mTimeStr.append(realStartTimeStr);
            mTimeStr.append(" ");
            mTimeStr.append(realStartWeekStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mTimeStr.toString();
    }

    /**
     * Picks the date part from the absolute day distance to now, so past and future times are
     * treated alike. Within one day it uses DateUtil2.getYTMStr, within seven the weekday, within
     * 365 "MM月dd日", and beyond that a form that includes the year. A time three days ahead at
     * 14:30 becomes the weekday name plus " 14:30".
     */
    public static String getTaskPlanStartEndTimeStr(Context mContext, String time, String format) {
        String timeStr;
        Calendar mNowCal = Calendar.getInstance();
        Date startTimeDate = DateUtil.getDate(time, format);
        // Math.abs drops the sign of the day count returned by DateUtil.differentDays, so distance
        // alone selects the format.
        int daysStartTime = Math.abs(DateUtil.differentDays(mNowCal.getTime(), startTimeDate));
        Calendar startTimeCal = Calendar.getInstance();
        startTimeCal.setTime(startTimeDate);
        //小于等于一天
        if (daysStartTime <= 1) {
            timeStr = DateUtil2.getYTMStr(mContext, startTimeDate);
        } else if (daysStartTime <= 7) {
            String startTime = DateUtil.getWeekStr(mContext, startTimeCal.get(Calendar.DAY_OF_WEEK));
            timeStr = startTime;
        } else if (daysStartTime <= 365) {
            String startTime = DateUtil.getStr(startTimeDate, "MM月dd日");
            timeStr = startTime;
        } else {
            String startTime = DateUtil.getStr(startTimeDate, "yyyy年MM月dd");
            timeStr = startTime;
        }
        // The time of day is appended after the date part in every branch.
        timeStr = timeStr + " " + DateUtil.getStr(startTimeDate, "HH:mm");
        return timeStr;
    }


    /**
     * Classifies a task. Any completion time makes it finished (1). An actual start makes it in
     * progress (2) once the current minute reaches that time, and not started (3) while it is
     * still ahead. With no actual start, a planned start means not started and no planned start at
     * all means in progress.
     */
    public static int getTaskStatus(Task mTask) {
        return getTaskStatus(mTask, mTask.actualStartTime);
    }

    /** getTaskStatus with the actual start given apart, as a "yyyy-MM-dd HH:mm" of the device's zone. */
    static int getTaskStatus(Task mTask, String actualStartTime) {
        //0未知，1已完成，2进行中，3未开始
        int status = 0;
        Date otherDate = new Date();
        //获取当前的系统时间和时分
        Calendar now = Calendar.getInstance();
        // Seconds are cleared so that an actual start at 10:05 counts as reached at 10:05:30,
        // giving 2.
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        Date currentTimeDate = now.getTime();

        // Completion is checked first, so a finished task is always reported as 1, whatever its
        // other fields hold.
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            //已完成
            return 1;
        } else if (!TextUtils.isEmpty(actualStartTime)) {
            // actualStartTime must be a parseable "yyyy-MM-dd HH:mm" string here.
            Date actualTime = DateUtil.getDate(actualStartTime, "yyyy-MM-dd HH:mm");
            if (currentTimeDate.getTime() < actualTime.getTime()) {
                //未开始
                return 3;
            } else if (actualTime.getTime() <= currentTimeDate.getTime()) {
                //进行中
                return 2;
            }
        } else if (TextUtils.isEmpty(actualStartTime) && !TextUtils.isEmpty(mTask.start_time)) {
            //未开始
            return 3;
        } else if (TextUtils.isEmpty(mTask.start_time)) {
            //进行中
            return 2;
        }
        return status;
    }

    /**
     * Gives the status label for codes 1 to 3; code 0 gives "".
     */
    public static String getTaskStatusString(Task mTask) {
        String statusDesc = "";
        // getTaskStatus runs on every call, so the label reflects the clock at call time.
        switch (getTaskStatus(mTask)) {
            case 0:
                statusDesc = "";
                break;
            case 1:
                statusDesc = ResUtil.getStringRes(R.string.task_drop_down_list_advanced_search_filter_type_finished);
                break;
            case 2:
                statusDesc = ResUtil.getStringRes(R.string.task_drop_down_list_advanced_search_filter_type_processing);
                break;
            case 3:
                statusDesc = ResUtil.getStringRes(R.string.not_start);
                break;
        }
        return statusDesc;
    }

    /**
     * 生成待办当前状态描述
     * 未开始：与计划开始时间、截止时间比较
     * 进行中：与截止时间比较，没有截止时间时不显示文案
     * 已完成：完成时间与截止时间比较，没有截止时间时不显示文案
     */
    public static SpannableString getTaskStatusDescString(Task mTask) {
        // Returns null instead of text when a finished or in-progress task has no deadline, and
        // for any status code it does not handle, so callers must check for null. Hour differences
        // are rounded with Math.ceil, which moves toward the later time for both signs.
        Date otherDate = new Date();
        //获取当前的系统时间和时分
        Calendar now = Calendar.getInstance();
        // Minute precision for now, matching the parsed strings.
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        Date currentTimeDate = now.getTime();

        Date actualStartTime = null;
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            actualStartTime = DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm");
        }

        Date start_time = null;
        if (!TextUtils.isEmpty(mTask.start_time)) {
            start_time = DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm");
        }

        Date dead_line = null;
        if (!TextUtils.isEmpty(mTask.dead_line)) {
            dead_line = DateUtil.getDate(mTask.dead_line, "yyyy-MM-dd HH:mm");
        }

        Date complete_time = null;

        if (!TextUtils.isEmpty(mTask.completed_time)) {
            complete_time = DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm");
        }

        switch (getTaskStatus(mTask)) {
            case 1://已完成
                if (TextUtils.isEmpty(mTask.dead_line)) {
                    return null;
                }
                // Hours between completion and deadline, rounded up. Finishing 2h30m late gives
                // ceil(2.5) = 3, finishing 2h30m early gives ceil(-2.5) = -2, and finishing less
                // than an hour early gives 0, which reads as on time.
                int diff = (int) Math.ceil((complete_time.getTime() - dead_line.getTime()) / (1000 * 60 * 60.0));
                if (diff == 0) {
                    return formatSpannableStrColor(ResUtil.getStringRes(R.string.finish_on_time), R.color.text_gray_3);
                } else if (diff < 0) {
                    diff = Math.abs(diff);
                    if (diff < 24) {
                        //提前完成的时间计算
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.advance_hours, diff), R.color.green_task);
                    } else {
                        // Days are truncated: finishing 50 hours early shows 2 days.
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.advance_days, (diff / 24)), R.color.green_task);
                    }
                } else if (diff > 0) {
                    diff = Math.abs(diff);
                    if (diff < 24) {
                        //逾期完成的时间计算
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours, diff), R.color.red);
                    } else {
                        //逾期超过一天的时候算天
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days, (diff / 24)), R.color.red);
                    }
                }
                break;
            case 2://进行中

                if (TextUtils.isEmpty(mTask.dead_line)) {
                    return null;
                }

                // Same rounding with now in place of completion. A deadline 30 minutes ahead gives
                // ceil(-0.5) = 0 and shows the about-to-end text.
                diff = (int) Math.ceil((currentTimeDate.getTime() - dead_line.getTime()) / (1000 * 60 * 60.0));

                if (diff == 0) {
                    return formatSpannableStrColor(ResUtil.getStringRes(R.string.about_to_end), R.color.blue_lorbedor);
                } else if (diff < 0) {
                    diff = Math.abs(diff);
                    if (diff < 24) {
                        //进行中提前的时间计算
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.end_left_hours, diff), R.color.blue_lorbedor);
                    } else if (diff < 30 * 24) {
                        // Remaining time steps through hours under 24, days under 720 hours,
                        // 30-day months under 8,640 hours, and 360-day years beyond that. For
                        // example, 1,000 hours left gives 1000 / 24 / 30 = 1 month.
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.end_left_days, (diff / 24)), R.color.text_gray_3);
                    } else if (diff < 30 * 24 * 12) {
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.end_left_month, (diff / 24 / 30)), R.color.text_gray_3);
                    } else {
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.end_left_year, (diff / 24 / 30 / 12)), R.color.text_gray_3);
                    }
                } else if (diff > 0) {
                    diff = Math.abs(diff);
                    if (diff < 24) {
                        //进行中逾期的时间计算
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours, diff), R.color.red);
                    } else {
                        //进行中逾期超过一天的时候算天
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days, (diff / 24)), R.color.red);
                    }
                }
                break;
            case 3://未开始
                // Hours from the planned start (or the actual start when none is planned) to now,
                // rounded up; the value is negative while the start is still ahead.
                int diffOfNow = (int) Math.ceil((currentTimeDate.getTime() - (start_time != null ? start_time : actualStartTime).getTime()) / (1000 * 60 * 60.0));
                if (dead_line != null) {
                    //如果设置了结束时间
                    long diffOfDead = currentTimeDate.getTime() - dead_line.getTime();
                    // A passed deadline takes priority over the start, so a task that was never
                    // started reads as overdue once now is after its deadline.
                    if (diffOfDead > 0) {
                        //如果当前时间大于了结束时间
                        diff = Math.abs((int) Math.ceil(diffOfDead / (1000 * 60 * 60.0)));
                        if (diff < 24) {
                            //逾期了
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours, diff), R.color.red);
                        } else {
                            //逾期超过一天的时候算天
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days, (diff / 24)), R.color.red);
                        }
                    } else if (diffOfDead <= 0) {
                        // Within the hour before the planned start it shows the about-to-begin
                        // text. Further ahead, the start_behind strings count hours, days, months
                        // or years with the same buckets as the remaining-time case.
                        if (diffOfNow == 0) {
                            //即将开始
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.about_to_begin), R.color.blue_lorbedor);
                        } else if (diffOfNow < 0) {
                            //当前时间早于计划开始时间
                            diffOfNow = Math.abs(diffOfNow);
                            if (diffOfNow < 24) {
                                //距离开始的时间计算
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_hours, diffOfNow), R.color.blue_lorbedor);
                            } else if (diffOfNow < 30 * 24) {
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_days, (diffOfNow / 24)), R.color.text_gray_3);
                            } else if (diffOfNow < 30 * 24 * 12) {
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_month, (diffOfNow / 24 / 30)), R.color.text_gray_3);
                            } else {
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_year, (diffOfNow / 24 / 30 / 12)), R.color.text_gray_3);
                            }
                        } else if (diffOfNow > 0) {
                            diffOfNow = Math.abs(diffOfNow);
                            if (diffOfNow < 24) {
                                //超过计划开始时间仍未开始的时间计算
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_hours, diffOfNow), R.color.task_filter_no_start_checked);
                            } else {
                                //超过一天的时候算天
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_days, (diffOfNow / 24)), R.color.task_filter_no_start_checked);
                            }
                        }
                    }
                } else {//未设置结束时间的情况
                    // Without a deadline only the planned start is compared, using the same
                    // buckets as above.
                    if (diffOfNow == 0) {
                        //即将开始
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.about_to_begin), R.color.blue_lorbedor);
                    } else if (diffOfNow < 0) {
                        //当前时间早于计划开始时间
                        diffOfNow = Math.abs(diffOfNow);
                        if (diffOfNow < 24) {
                            //距离开始的时间计算
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_hours, diffOfNow), R.color.blue_lorbedor);
                        } else if (diffOfNow < 30 * 24) {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_days, (diffOfNow / 24)), R.color.text_gray_3);
                        } else if (diffOfNow < 30 * 24 * 12) {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_month, (diffOfNow / 24 / 30)), R.color.text_gray_3);
                        } else {
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.start_behind_year, (diffOfNow / 24 / 30 / 12)), R.color.text_gray_3);
                        }
                    } else if (diffOfNow > 0) {
                        diffOfNow = Math.abs(diffOfNow);
                        if (diffOfNow < 24) {
                            //超过计划开始时间仍未开始的时间计算
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_hours, diffOfNow), R.color.task_filter_no_start_checked);
                        } else {
                            //超过一天的时候算天
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_days, (diffOfNow / 24)), R.color.task_filter_no_start_checked);
                        }
                    }
                }
                break;
        }
        // Status 0, and any case that breaks without returning, ends here with null.
        return null;
    }

    /**
     * Produces text only for exceptions: early or late completion, an overdue task in progress,
     * and overdue or postponed not-started tasks. Every other case, including on-time completion
     * and tasks still ahead of schedule, gets an empty SpannableString, which
     * getTaskDuringTimeList takes as the signal to show plain times.
     */
    public static SpannableString getTaskOverDesc(Task mTask) {
        // The server's times (China time) are read in the device's zone; the Task keeps them as sent.
        String actualStart = TextUtils.isEmpty(mTask.actualStartTime) ? null : DateUtil.getDateStrFromAPI(mTask.actualStartTime, "yyyy-MM-dd HH:mm");

        Date otherDate = new Date();
        //获取当前的系统时间和时分
        Calendar now = Calendar.getInstance();
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        Date currentTimeDate = now.getTime();

        Date actualStartTime = null;
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            actualStartTime = DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm");
        }

        Date start_time = null;
        if (!TextUtils.isEmpty(mTask.start_time)) {
            start_time = DateUtil.getDateFromAPI(mTask.start_time, "yyyy-MM-dd HH:mm");
        }

        Date dead_line = null;
        if (!TextUtils.isEmpty(mTask.dead_line)) {
            dead_line = DateUtil.getDateFromAPI(mTask.dead_line, "yyyy-MM-dd HH:mm");
        }

        Date complete_time = null;

        if (!TextUtils.isEmpty(mTask.completed_time)) {
            complete_time = DateUtil.getDateFromAPI(mTask.completed_time, "yyyy-MM-dd HH:mm");
        }

        switch (getTaskStatus(mTask, actualStart)) {
            case 1://已完成
                if (TextUtils.isEmpty(mTask.dead_line)) {
                    return new SpannableString("");
                }
                // Hours are rounded up as in getTaskStatusDescString. Finishing less than an hour
                // early, or exactly at the deadline, gives 0, which matches neither branch and
                // leads to the empty result.
                int diff = (int) Math.ceil((complete_time.getTime() - dead_line.getTime()) / (1000 * 60 * 60.0));
                if (diff < 0) {
                    diff = Math.abs(diff);
                    if (diff < 24) {
                        //提前完成的时间计算
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.advance_hours_finished, diff), R.color.green_progress);
                    } else {
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.advance_days_finished, (diff / 24)), R.color.green_progress);
                    }
                } else if (diff > 0) {
                    diff = Math.abs(diff);
                    if (diff < 24) {
                        //逾期完成的时间计算
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours_finished, diff), R.color.red);
                    } else {
                        //逾期超过一天的时候算天
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days_finished, (diff / 24)), R.color.red);
                    }
                }
                break;
            case 2://进行中

                if (TextUtils.isEmpty(mTask.dead_line)) {
                    return new SpannableString("");
                }

                // Only overdue is reported for a task in progress; a deadline still ahead, or
                // within the coming hour, breaks out to the empty result.
                diff = (int) Math.ceil((currentTimeDate.getTime() - dead_line.getTime()) / (1000 * 60 * 60.0));

                if (diff > 0) {
                    diff = Math.abs(diff);
                    if (diff < 24) {
                        //进行中逾期的时间计算
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours, diff), R.color.red);
                    } else {
                        //进行中逾期超过一天的时候算天
                        return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days, (diff / 24)), R.color.red);
                    }
                }
                break;
            case 3://未开始
                // This is the same hours-since-planned-start value as in getTaskStatusDescString.
                // While the deadline has not passed, only a positive value (a missed start)
                // produces postponed text.
                int diffOfNow = (int) Math.ceil((currentTimeDate.getTime() - (start_time != null ? start_time : DateUtil.getDate(actualStart, "yyyy-MM-dd HH:mm")).getTime()) / (1000 * 60 * 60.0));
                if (dead_line != null) {
                    //如果设置了结束时间
                    long diffOfDead = currentTimeDate.getTime() - dead_line.getTime();
                    if (diffOfDead > 0) {
                        //如果当前时间大于了结束时间
                        diff = Math.abs((int) Math.ceil(diffOfDead / (1000 * 60 * 60.0)));
                        if (diff < 24) {
                            //逾期了
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_hours, diff), R.color.red);
                        } else {
                            //逾期超过一天的时候算天
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.overdue_days, (diff / 24)), R.color.red);
                        }
                    } else if (diffOfDead <= 0) {
                        if (diffOfNow > 0) {
                            diffOfNow = Math.abs(diffOfNow);
                            if (diffOfNow < 24) {
                                //超过计划开始时间仍未开始的时间计算
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_hours_unstarted, diffOfNow), R.color.task_filter_no_start_checked);
                            } else {
                                //超过一天的时候算天
                                return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_days_unstarted, (diffOfNow / 24)), R.color.task_filter_no_start_checked);
                            }
                        }
                    }
                } else {//未设置结束时间的情况

                    if (diffOfNow > 0) {
                        diffOfNow = Math.abs(diffOfNow);
                        if (diffOfNow < 24) {
                            //超过计划开始时间仍未开始的时间计算
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_hours_unstarted, diffOfNow), R.color.task_filter_no_start_checked);
                        } else {
                            //超过一天的时候算天
                            return formatSpannableStrColor(ResUtil.getStringRes(R.string.postpone_days_unstarted, (diffOfNow / 24)), R.color.task_filter_no_start_checked);
                        }
                    }
                }
                break;
        }
        // Returns an empty span rather than null so callers can test the result with
        // TextUtils.isEmpty.
        return new SpannableString("");
    }

    /**
     * 按照传入的颜色值生成 spannableString
     */
    public static SpannableString formatSpannableStrColor(String source, int colorResId) {
        // Applies one foreground color span over the whole text, resolved from colorResId through
        // ResUtil; an empty source gives a zero-length span.
        SpannableString mString = new SpannableString(source);
        mString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(colorResId)), 0, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mString;
    }

    /**
     * Builds a relative label for a timestamp parsed with pattern, checking from coarse to fine.
     * Another year gives "yyyy/MM/dd HH:mm", and another month or week gives "MM月dd日 HH:mm". Two
     * or more days away within the week gives the weekday, and within one day gives today,
     * yesterday or tomorrow with HH:mm. Empty input returns null.
     */
    public static String formatTaskActualTime(String source, String pattern) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        Calendar today = Calendar.getInstance();
        // source must parse with pattern, because cal.setTime receives the result directly.
        Date actualDate = DateUtil.getDate(source, pattern);
        Calendar cal = Calendar.getInstance();
        cal.setTime(actualDate);

        String result;
        if (!isYearSame(today, cal)) {
            result = DateUtil.getStr(cal.getTime(), "yyyy/MM/dd HH:mm");//夸年了
        } else {
            // isMonthSame compares only the month field, so it depends on the year check just
            // above.
            if (!isMonthSame(today, cal)) {
                result = DateUtil.getStr(cal.getTime(), "MM月dd日 HH:mm");//跨月了
            } else {
                if (!isWeekSame(today, cal)) {
                    result = DateUtil.getStr(cal.getTime(), "MM月dd日 HH:mm");//跨星期了
                } else {
                    if (!isYesToTomorrow(today, cal)) {
                        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday. The mapping passes
                        // Monday as 1 through Saturday as 6, and Sunday as 7, to
                        // ScheduleBiz.getWeekStrByInt.
                        int weeks = cal.get(Calendar.DAY_OF_WEEK);
                        if (weeks == Calendar.SUNDAY) {
                            result = ScheduleBiz.getWeekStrByInt(7) + " " + DateUtil.getStr(actualDate, "HH:mm");//周日
                        } else {
                            result = ScheduleBiz.getWeekStrByInt(weeks - 1) + " " + DateUtil.getStr(actualDate, "HH:mm");//周几
                        }
                    } else {
                        result = "";
                        // Because isYesToTomorrow held, the days of month differ by at most one;
                        // result stays "" only if none of the three cases below match.
                        int todayIntDay = today.get(Calendar.DAY_OF_MONTH);
                        int actualDay = cal.get(Calendar.DAY_OF_MONTH);
                        if (todayIntDay == actualDay) {
                            result = ResUtil.getStringRes(R.string.today) + " " + DateUtil.getStr(actualDate, "HH:mm");
                        } else {
                            if (todayIntDay - actualDay == 1) {
                                result = ResUtil.getStringRes(R.string.yesterday) + " " + DateUtil.getStr(actualDate, "HH:mm");
                            } else if (actualDay - todayIntDay == 1) {
                                result = ResUtil.getStringRes(R.string.tomorrow) + " " + DateUtil.getStr(actualDate, "HH:mm");
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Compares only the Calendar YEAR field.
     */
    public static boolean isYearSame(Calendar today, Calendar cal) {
        return today.get(Calendar.YEAR) == cal.get(Calendar.YEAR);
    }

    /**
     * Compares only the 0-based month field, so the result is meaningful only when the years
     * already match.
     */
    public static boolean isMonthSame(Calendar today, Calendar cal) {
        return today.get(Calendar.MONTH) == cal.get(Calendar.MONTH);
    }

    /**
     * Compares WEEK_OF_MONTH after moving each Sunday back into the week before it, so that with a
     * Sunday-first calendar a Monday-to-Sunday span counts as one week. For example, today is a
     * Sunday in week 3 and the other date is the Saturday before, in week 2: 3 - 1 == 2, so they
     * count as the same week. Only dates in the same month give a meaningful answer, which
     * formatTaskActualTime ensures before calling.
     */
    public static boolean isWeekSame(Calendar today, Calendar cal) {
        int todayIntWeek = today.get(Calendar.DAY_OF_WEEK);
        int actualWeek = cal.get(Calendar.DAY_OF_WEEK);
        int todayIntWeekOfMonth = today.get(Calendar.WEEK_OF_MONTH);
        int actualWeekOfMonth = cal.get(Calendar.WEEK_OF_MONTH);
        if (todayIntWeek == Calendar.SUNDAY && actualWeek != Calendar.SUNDAY) {
            if (todayIntWeekOfMonth - 1 == actualWeekOfMonth) {
                return true;
            }
        } else if (todayIntWeek != Calendar.SUNDAY && actualWeek == Calendar.SUNDAY) {
            if (todayIntWeekOfMonth == actualWeekOfMonth - 1) {
                return true;
            }
        } else if (todayIntWeek == Calendar.SUNDAY && actualWeek == Calendar.SUNDAY) {
            // When both days are Sundays the shift cancels out, and the raw week numbers must be
            // equal.
            if (todayIntWeekOfMonth - 1 == actualWeekOfMonth - 1) {
                return true;
            }
        } else if (todayIntWeekOfMonth == actualWeekOfMonth) {
            return true;
        }
        return false;
    }


    /**
     * True when the day-of-month distance is under 2, that is, today, the day before or the day
     * after. The month is not checked, so both dates must already be known to share a month.
     */
    public static boolean isYesToTomorrow(Calendar today, Calendar cal) {
        int todayIntDay = today.get(Calendar.DAY_OF_MONTH);
        int actualDay = cal.get(Calendar.DAY_OF_MONTH);
        return Math.abs(todayIntDay - actualDay) < 2;
    }

    /**
     * 比较实际开始时间和计划开始时间获取相关文案
     */
    public static String getCompareStartTimeString(Task task) {
        // Stays empty unless both the actual and the planned start are set, and both must then
        // parse as "yyyy-MM-dd HH:mm".
        String mCompareString = "";
        //比较actualStartTime和start_time
        if (!TextUtils.isEmpty(task.actualStartTime) && !TextUtils.isEmpty(task.start_time)) {
            Date actualStartDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
            Date planStartDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
            if (actualStartDate.getTime() == planStartDate.getTime()) {
                //准时
                mCompareString = ResUtil.getStringRes(R.string.start_on_time);
            } else {
                // Lateness in hours, rounded up. Starting 30 minutes late gives ceil(0.5) = 1 hour
                // late. Starting 30 minutes early gives ceil(-0.5) = 0 and falls to the on-time
                // text. Starting 30 hours late gives 30 / 24 = 1 day.
                int diff = (int) Math.ceil((actualStartDate.getTime() - planStartDate.getTime()) / (1000 * 60 * 60.0));
                if (diff > 0) {
                    diff = Math.abs(diff);
                    if (diff < 24) {
                        mCompareString = ResUtil.getStringRes(R.string.overdue_plan_hours, diff);
                    } else {
                        mCompareString = ResUtil.getStringRes(R.string.overdue_plan_days, (diff / 24));
                    }
                } else if (diff < 0) {
                    diff = Math.abs(diff);
                    if (diff < 24) {
                        mCompareString = ResUtil.getStringRes(R.string.advance_plan_hours, diff);
                    } else {
                        mCompareString = ResUtil.getStringRes(R.string.advance_plan_days, (diff / 24));
                    }
                } else {
                    mCompareString = ResUtil.getStringRes(R.string.start_on_time);
                }
            }
        }
        return mCompareString;
    }

    /**
     * 是否准时开始
     */
    public static boolean isOnTimeStart(Task task) {
        // Both actualStartTime and start_time must parse, since neither is checked for emptiness.
        // A start later than planned, even by one minute, rounds up to at least 1 and returns
        // false; an earlier or equal start returns true.
        Date actualStartDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
        Date planStartDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
        int diff = (int) Math.ceil((actualStartDate.getTime() - planStartDate.getTime()) / (1000 * 60 * 60.0));
        if (diff > 0) {
            return false;
        }
        return true;
    }

    /**
     * 实际开始时间是否晚于计划开始时间
     */
    public static boolean isActualBehindOfStart(Task task) {
        // True only for a strictly later actual start, and false when either time is missing,
        // unlike isOnTimeStart, which has no emptiness guard.
        boolean result = false;
        if (!TextUtils.isEmpty(task.actualStartTime) && !TextUtils.isEmpty(task.start_time)) {
            Date actualStartDate = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm");
            Date planStartDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
            if (actualStartDate.getTime() > planStartDate.getTime()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 获取修改待办状态的标题
     */
    public static int getChangeTaskStatusTitle(Task task) {
        // Chooses the status-change dialog title from getTaskStatus; code 0 keeps the not-started
        // title. For a not-started task that already has an actual start, the title switches to
        // the change-time hint when DateUtil.compareTime, comparing that time with the current
        // time formatted by Date.toLocaleString, returns zero or more.
        int resId = R.string.current_task_unstart;
        switch (getTaskStatus(task)) {
            case 1:
                resId = R.string.task_finish_to_unfinsh_info;
                break;
            case 2:
                resId = R.string.current_task_processing;
                break;
            case 3:
                resId = R.string.current_task_unstart;
                Date date = new Date();
                if (!TextUtils.isEmpty(task.actualStartTime) && DateUtil.compareTime(task.actualStartTime, date.toLocaleString()) >= 0) {
                    resId = R.string.change_task_actual_start_time_hint;
                }
                break;
        }
        return resId;
    }

    /**
     * 获取修改待办状态的内容
     */
    public static int getChangeTaskStatusContent(Task task) {
        // Chooses the action text for the same dialog, mirroring getChangeTaskStatusTitle. A
        // finished task offers reverting to not started, and a task in progress offers finishing.
        // A not-started task offers starting now or, under the same compareTime condition,
        // changing the actual start time.
        int resId = R.string.start_now;
        switch (getTaskStatus(task)) {
            case 1:
                resId = R.string.set_unstart;
                break;
            case 2:
                resId = R.string.finish_task;
                break;
            case 3:
                resId = R.string.start_now;
                Date date = new Date();
                if (!TextUtils.isEmpty(task.actualStartTime) && DateUtil.compareTime(task.actualStartTime, date.toLocaleString()) >= 0) {
                    resId = R.string.change_actul_start_time;
                }
                break;
        }

        return resId;
    }

    /**
     * 根据type获取相应的图标
     */
    public static int getActImgResByType(int type) {
        // Maps an activity type to its icon. Type 6 and any value outside the cases keep the
        // default ic_task_other. Types 2 and 3 share an icon, as do 5 and 8.
        int id = R.drawable.ic_task_other;
        switch (type) {
            case 0://新增子任务
                id = R.drawable.btn_task_add_subtask_gray;
                break;
            case 1://包含子任务
                id = R.drawable.ic_task_subtasks;
                break;
            case 2:
            case 3:
                id = R.drawable.ic_contacts_group;
                break;
            case 4:
                id = R.drawable.ic_edit_gray2;
                break;
            case 5://编辑
                id = R.drawable.ic_edit_gray;
                break;
            case 7://加入看板:
                id = R.drawable.ic_task_board_set;
                break;
            case 8:
                id = R.drawable.ic_edit_gray;
                break;
            case 9:
                id = R.drawable.ic_task_progress_gray;
                break;
            case 10:
                id = R.drawable.ic_task_openness3;
                break;
            case 11:
                id = R.drawable.ic_task_openness2;
                break;
        }
        return id;
    }

    /**
     * 获取分类标题图标
     */
    public static int getClassifyImgRes(int classify) {
        // Returns 0 for any classify outside 1 to 3, including 0, which has a text resource below
        // but no icon. 0 is never a valid Android resource id, so it marks the absence of an icon.
        int classIcon = 0;
        switch (classify) {
            case 1:
                classIcon = R.drawable.ic_task_today;
                break;
            case 2:
                classIcon = R.drawable.ic_task_recent;
                break;
            case 3:
                classIcon = R.drawable.ic_task_later;
                break;
        }
        return classIcon;
    }

    public static int getClassifyTextRes(int classify) {
        // Gives the text resource for classify values 0 to 3; any other value returns 0.
        int classTextRes = 0;
        switch (classify) {
            case 0:
                classTextRes = R.string.task_classify_none;
                break;
            case 1:
                classTextRes = R.string.task_classify_today;
                break;
            case 2:
                classTextRes = R.string.task_classify_recently;
                break;
            case 3:
                classTextRes = R.string.task_classify_later;
                break;
        }
        return classTextRes;
    }

    /**
     * 获取待办颜色图标
     */
    public static int getTaskColorImgRes(int colorNum) {
        // Color numbers 1 to 5 select a colored circle; 0, negatives and larger numbers fall back
        // to the white circle.
        int classIcon;
        switch (colorNum) {
            case 1:
                classIcon = R.drawable.task_circle_blue;
                break;
            case 2:
                classIcon = R.drawable.task_circle_purple;
                break;
            case 3:
                classIcon = R.drawable.task_circle_red;
                break;
            case 4:
                classIcon = R.drawable.task_circle_orange;
                break;
            case 5:
                classIcon = R.drawable.task_circle_yellow;
                break;
            default:
                classIcon = R.drawable.task_circle_white;
                break;
        }
        return classIcon;
    }

    public static int getTaskColorTextRes(int colorNum) {
        // Uses the same numbering as getTaskColorImgRes, so an icon and its name stay paired; an
        // unknown number gives the no-color label.
        int classText;
        switch (colorNum) {
            case 1:
                classText = R.string.blue;
                break;
            case 2:
                classText = R.string.purple;
                break;
            case 3:
                classText = R.string.red;
                break;
            case 4:
                classText = R.string.orange;
                break;
            case 5:
                classText = R.string.yellow;
                break;
            default:
                classText = R.string.no_color;
                break;
        }
        return classText;
    }
}
