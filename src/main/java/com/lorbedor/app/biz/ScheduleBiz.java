package com.lorbedor.app.biz;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.models.ScheduleCreateHandle;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.dalteza.utils.DateUtil;

import java.util.Date;

public class ScheduleBiz {

    public static final String TAG = "ScheduleBiz";

    public static final String SCHEDULE_WORK_CATE_ID = "1";

    public static final int SCHEDULE_TASK_COLOR_TYPE = 5;

    /**
     * @param isAllDay 全天
     */
    public static String getTimeDisplayText(String start, String end, boolean isAllDay) {
        StringBuilder time = new StringBuilder();
        String date1 = "";
        String date2 = "";
        if (isAllDay) {
            // All-day values are cut to "yyyy-MM-dd" directly, without parsing through DateUtil.
            date1 = start.substring(0, 10);
            date2 = end.substring(0, 10);
        } else {
            date1 = DateUtil.getDateStrFromAPI(start, "yyyy-MM-dd HH:mm");
            date2 = DateUtil.getDateStrFromAPI(end, "yyyy-MM-dd HH:mm");
        }
        // Compares the first 10 characters, which is the date in both branches' formats.
        if (date1.substring(0, 10).equals(date2.substring(0, 10))) {
            if (isAllDay) {
                //全天只显示日期
                time.append(date1.substring(0, 10));
            } else {
                // Characters from 11 on are "HH:mm" in the "yyyy-MM-dd HH:mm" format.
                time.append(date1).append(" - ")
                        .append(date2.substring(11, date2.length()));
            }
        } else {
            if (isAllDay) {
                time.append(date1.substring(0, 10)).append(" - ")
                        .append(date2.substring(0, 10));
            } else {
                time.append(date1).append(" - ").append(date2);
            }
        }
        return time.toString();
    }

    /**
     * Unknown colour codes fall back to white.
     */
    public static int getColor(int color) {
        return getColor(color, ResUtil.getColorRes(R.color.white));
    }

    /**
     * Positive and negative forms of a code map to the same colour, and some codes in the hundreds
     * share colours with small ones, e.g. 103, 4 and -4 are all blue. Any code not listed returns
     * defaultColor.
     */
    public static int getColor(int color, int defaultColor) {
        switch (color) {
            case 0:
            case -103:
                return ResUtil.getColorRes(R.color.schedule_red);
            case -1:
            case 1:
                return ResUtil.getColorRes(R.color.schedule_purple);
            case -2:
            case 2:
                return ResUtil.getColorRes(R.color.schedule_brownness);
            case -3:
            case 3:
                return ResUtil.getColorRes(R.color.schedule_orange);
            case 100:
            case 106:
            case -100:
                return ResUtil.getColorRes(R.color.schedule_yellow);
            case 99:
            case -99:
                return ResUtil.getColorRes(R.color.schedule_blue);
            case 102:
            case 5:
            case -5:
                return ResUtil.getColorRes(R.color.schedule_green);
            case 103:
            case 4:
            case -4:
                return ResUtil.getColorRes(R.color.schedule_blue);
            case 104:
            case 6:
            case -6:
                return ResUtil.getColorRes(R.color.schedule_yellow);
            default:
                return defaultColor;
        }
    }

    /**
     * Only non-negative codes are listed here, so a negative code that getColor colours gets the
     * white circle; 102 also falls to white although getColor shows it green.
     */
    public static int getColorDrawableRes(int color) {
        switch (color) {
            case 0:
                return R.drawable.selector_circle_red;
            case 1:
                return R.drawable.selector_circle_purple;
            case 2:
                return R.drawable.selector_circle_brownness;
            case 3:
                return R.drawable.selector_circle_orange;
            case 4:
                return R.drawable.selector_circle_blue;
            case 5:
                return R.drawable.selector_circle_green;
            case 6:
                return R.drawable.selector_circle_yellow;
            case 99:
                return R.drawable.selector_circle_blue;
            case 100:
                return R.drawable.selector_circle_yellow;
            case 103:
                return R.drawable.selector_circle_blue;
            case 104:
                return R.drawable.selector_circle_yellow;
            case 106:
                return R.drawable.selector_circle_yellow;
            default:
                return R.drawable.selector_circle_white;
        }
    }

    /**
     * 根据数字获取星期几
     *
     * @param index 1-7
     * @return 星期几
     */
    public static String getWeekStrByInt(int index) {
        switch (index) {
            case 1:
                return ResUtil.getStringRes(R.string.schedule_monday);
            case 2:
                return ResUtil.getStringRes(R.string.schedule_tuesday);
            case 3:
                return ResUtil.getStringRes(R.string.schedule_wednesday);
            case 4:
                return ResUtil.getStringRes(R.string.schedule_thursday);
            case 5:
                return ResUtil.getStringRes(R.string.schedule_friday);
            case 6:
                return ResUtil.getStringRes(R.string.schedule_saturday);
            case 7:
                return ResUtil.getStringRes(R.string.schedule_sunday);
            default:
                return "";
        }
    }

    /**
     * The index set on each handle (1 repeat, 2 abstract, 3 share) distinguishes the three
     * create-screen actions.
     */
    public static ScheduleCreateHandle getScheduleHandleRepeat() {
        ScheduleCreateHandle handle = new ScheduleCreateHandle();
        handle.setIndex(1);
        handle.setImgRes(R.drawable.schedule_handle_img_repeat);
        handle.setTitle(ResUtil.getStringRes(R.string.schedule_handle_repeat));
        return handle;
    }

    public static ScheduleCreateHandle getScheduleHandleAbstract() {
        ScheduleCreateHandle handle = new ScheduleCreateHandle();
        handle.setIndex(2);
        handle.setImgRes(R.drawable.schedule_handle_img_abstract);
        handle.setTitle(ResUtil.getStringRes(R.string.schedule_handle_abstract));
        return handle;
    }

    public static ScheduleCreateHandle getScheduleHandleShare() {
        ScheduleCreateHandle handle = new ScheduleCreateHandle();
        handle.setIndex(3);
        handle.setImgRes(R.drawable.schedule_handle_img_share);
        handle.setTitle(ResUtil.getStringRes(R.string.schedule_handle_share));
        return handle;
    }

    /**
     * Same-day events fit on the start view alone and the end view is hidden; otherwise both views
     * are filled and the end view is shown again, so one pair of views can be reused for either
     * case.
     */
    public static void setScheduleDateShow(ScheduleDetail scheduleDetail,
                                           TextView tvScheduleStartTime, TextView tvScheduleEndTime) {

        Date startTime = DateUtil.getDateFromAPI(scheduleDetail.beginDate, "yyyy-MM-dd HH:mm");
        Date endTime = DateUtil.getDateFromAPI(scheduleDetail.endDate, "yyyy-MM-dd HH:mm");

        tvScheduleStartTime.setVisibility(View.VISIBLE);
        // compareDay returning 0 is treated as start and end falling on the same day.
        if (DateUtil.compareDay(startTime, endTime) == 0) {
            //同一天
            tvScheduleEndTime.setVisibility(View.GONE);
            StringBuilder builder = new StringBuilder();
            // Today and tomorrow replace the date and weekday text; any other day shows
            // "yyyy-MM-dd" plus the weekday.
            if (DateUtil.isToday(startTime)) {
                //今天
                builder.append(ResUtil.getStringRes(R.string.today));
            } else if (DateUtil.isTomorrow(startTime)) {
                //明天
                builder.append(ResUtil.getStringRes(R.string.tomorrow));
            } else {
                builder.append(DateUtil.getStr(startTime, "yyyy-MM-dd"));
                builder.append(" ");
                builder.append(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(startTime)));
            }
            if (scheduleDetail.isAllDay) {
                builder.append(" ").append(ResUtil.getStringRes(R.string.schedule_allday));
            } else {
                // Same-day timed events show a range, e.g. "today 09:00-10:30".
                builder.append(" ").append(DateUtil.getStr(startTime, "HH:mm"))
                        .append("-").append(DateUtil.getStr(endTime, "HH:mm"));
            }
            tvScheduleStartTime.setText(builder.toString());

        } else {
            StringBuilder builder = new StringBuilder();
            if (DateUtil.isToday(startTime)) {
                //今天
                builder.append(ResUtil.getStringRes(R.string.today));
            } else if (DateUtil.isTomorrow(startTime)) {
                //明天
                builder.append(ResUtil.getStringRes(R.string.tomorrow));
            } else {
                builder.append(DateUtil.getStr(startTime, "yyyy-MM-dd"));
                builder.append(" ");
                builder.append(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(startTime)));
            }
            if (scheduleDetail.isAllDay) {
                builder.append(" ").append(ResUtil.getStringRes(R.string.schedule_allday));
            } else {
                builder.append(" ").append(DateUtil.getStr(startTime, "HH:mm"));
            }
            // The begin and end format strings each take the built text as their single argument.
            tvScheduleStartTime.setText(String.format(ResUtil.getStringRes(R.string.schedule_date_begin), builder.toString()));
            StringBuilder builderEnd = new StringBuilder();
            if (DateUtil.isToday(endTime)) {
                //今天
                builderEnd.append(ResUtil.getStringRes(R.string.today));
            } else if (DateUtil.isTomorrow(endTime)) {
                //明天
                builderEnd.append(ResUtil.getStringRes(R.string.tomorrow));
            } else {
                builderEnd.append(DateUtil.getStr(endTime, "yyyy-MM-dd"));
                builderEnd.append(" ");
                builderEnd.append(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(endTime)));
            }
            if (scheduleDetail.isAllDay) {
                builderEnd.append(" ").append(ResUtil.getStringRes(R.string.schedule_allday));
            } else {
                builderEnd.append(" ").append(DateUtil.getStr(endTime, "HH:mm"));
            }
            tvScheduleEndTime.setText(String.format(ResUtil.getStringRes(R.string.schedule_date_end), builderEnd.toString()));
            tvScheduleEndTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Despite the name, yesterday also counts.
     */
    public static boolean isTodayOrTomorrow(Date date) {
        return DateUtil.isToday(date) || DateUtil.isTomorrow(date) || DateUtil.isYestday(date);
    }

    /**
     * Returns an empty string for any date that is not today, tomorrow or yesterday.
     */
    public static String getTodayOrTomorrow(Date date) {
        if (DateUtil.isToday(date)) {
            //今天
            return ResUtil.getStringRes(R.string.today);
        } else if (DateUtil.isTomorrow(date)) {
            //明天
            return ResUtil.getStringRes(R.string.tomorrow);
        } else if (DateUtil.isYestday(date)) {
            return ResUtil.getStringRes(R.string.yesterday);
        } else {
            return "";
        }
    }

}
