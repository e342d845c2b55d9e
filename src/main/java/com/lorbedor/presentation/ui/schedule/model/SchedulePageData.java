/*
 * Mutable holder for the values a schedule create or edit page reads and fills in, with defaults
 * set when the object is built. Callers read and write the public fields directly, since the class
 * has no methods.
 */
package com.lorbedor.presentation.ui.schedule.model;

import java.util.Calendar;

public class SchedulePageData {

    public enum Type {
        Create,
        Edit;
    }

    public Type type;

    public String c_id;
    public String c_name = "";
    /**
     * Both times start as the moment the object is built, in the default time zone, so start
     * equals end until a caller sets them.
     */
    public Calendar c_stime = Calendar.getInstance();
    public Calendar c_etime = Calendar.getInstance();
    public int c_allday = 0;
    public String c_address = "";
    public String c_des = "";
    public boolean c_private = false;
    public String c_categoryID = "1";
    public int c_remindType = 1;
    public int c_remindTime = 15;
    public String c_mids;
    public String c_memails;
    public String recur_time;
    public boolean isShare = false;

    public int is_recur = 0;
    public int repeatFrequency;
    public int repeatInterval;
    public int repeatTimes;
    public String[] repeatWeekDays;
    public int repeatWeekDay;
    public String repeatEndDate;

    public boolean voice_remind;
    public boolean isAllCalendar;
    public boolean isReconfirm = false;
    public String zoneId;
}
