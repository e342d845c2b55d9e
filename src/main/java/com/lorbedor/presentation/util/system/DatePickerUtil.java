/*
 * Opens date and time picker dialogs from the wdullaer material date/time picker library and
 * reports the user's choice through this class's DateSetListener and OnTimeSetListener callbacks.
 * The simple overloads set only an initial value, an optional clear button and an optional min or
 * max. The worksheet overloads also read the control's mWorkSheetRowAdvanceSetting: allowed
 * weekdays, min and max bounds stored as JSON DefSource lists, an allowed hour window and a minute
 * interval. They turn these into arrays of disabled days or disabled Timepoints. A bound can come
 * from a static value or from the current value of another control, found by id in the passed
 * controls list. Two static maps hold computed arrays across calls, keyed by control id plus the
 * setting strings, so later dialogs for the same settings skip the rebuild.
 */
package com.lorbedor.presentation.util.system;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentManager;

import com.lorbedor.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Only static helpers. Each method builds one dialog, configures it, shows it through the given
 * FragmentManager and returns at once. Results arrive later, only through the listener passed in.
 */
public class DatePickerUtil {

    /**
     * Disabled-day arrays keyed by control id followed by the allowweek string. Nothing in this
     * class removes entries, so the array built on the first call for a key is reused for the life
     * of the process. The range it covers is whatever minDate and maxDate that first call used.
     */
    private static Map<String, Calendar[]> mControlCanSelectTimeList = new ArrayMap<>();
    /**
     * Disabled minute-level Timepoint arrays keyed by control id + allowtime + timeinterval.
     * String concatenation turns a null part into the text "null", so a missing setting still
     * gives a stable key. Entries are never removed here.
     */
    private static Map<String, Timepoint[]> mControlCanSelectDateTimeHourList = new ArrayMap<>();

    /**
     * Plain date picker. Weeks start on Monday, and the cancel button becomes a clear button only
     * when enableClear is true. The month passed to the listener comes straight from the dialog,
     * so it follows Calendar's zero-based months.
     */
    public static void datePicker(FragmentManager manager, final Calendar calendar, final boolean enableClear, final DateSetListener callBack) {
        // calendar only picks the date highlighted when the dialog opens. This overload sets no
        // min or max, so the library's own year range applies.
        final DatePickerDialog datePickerDialog =DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        if (enableClear) {
            // The cancel button is relabelled rather than replaced. The cancel listener runs for
            // any cancellation, so backing out of the dialog also reports onClear, not only a tap
            // on the clear button.
            datePickerDialog.setCancelText(R.string.clear);
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    callBack.onClear();
                }
            });
        }

        datePickerDialog.show(manager, "Datepickerdialog");
    }

    /**
     * Date picker limited by a worksheet control's advanced settings. Allowed weekdays and min/max
     * bounds both end up as a single array of disabled days. controls is searched when a bound
     * refers to another control by id. With a null mControl or a null setting object this behaves
     * like the first overload.
     */
    public static void datePicker(FragmentManager manager, final Calendar calendar, final boolean enableClear, final DateSetListener callBack, WorksheetTemplateControl mControl, ArrayList<WorksheetTemplateControl> controls) {
        final DatePickerDialog datePickerDialog =DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        callBack.onDateSet(year, monthOfYear, dayOfMonth);
                    }
                }, calendar);
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        if (enableClear) {
            datePickerDialog.setCancelText(R.string.clear);
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    callBack.onClear();
                }
            });
        }
        // Everything below only adds disabled days. The selectable year range itself is never
        // narrowed.
        if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null) {
            // Collects disabled days from the weekday step and then the min/max step. The second
            // step appends to what the first left here and sets the combined result on the dialog
            // last, so its array replaces the one set by the weekday step.
            ArrayList<Calendar> disableDays = new ArrayList<>();
            // Nothing above sets a min date, so the range start is built as January 1 of the
            // dialog's min year. Only year, month and day are set, so the current clock time of
            // day is kept.
            Calendar minDate = datePickerDialog.getMinDate();
            if (minDate == null) {
                minDate = Calendar.getInstance();
                minDate.set(Calendar.YEAR, datePickerDialog.getMinYear());
                minDate.set(Calendar.MONTH, Calendar.JANUARY);
                minDate.set(Calendar.DATE, 1);
                // reading the fields makes the calendar recompute them after the sets above
                minDate.get(Calendar.YEAR);
                minDate.get(Calendar.MONTH);
                minDate.get(Calendar.DATE);
                minDate.get(Calendar.DATE);
            }
            // Range end is December 31 of the dialog's max year. It carries the same clock time of
            // day as minDate, so stepping one day at a time from minDate lands exactly on maxDate
            // and the inclusive loop below includes it.
            Calendar maxDate = datePickerDialog.getMaxDate();
            if (maxDate == null) {
                maxDate = Calendar.getInstance();
                maxDate.set(Calendar.YEAR, datePickerDialog.getMaxYear());
                maxDate.set(Calendar.MONTH, Calendar.DECEMBER);
                maxDate.set(Calendar.DATE, 31);
                maxDate.get(Calendar.YEAR);
                maxDate.get(Calendar.MONTH);
                maxDate.get(Calendar.DATE);
                maxDate.get(Calendar.DATE);
            }

            // Shared by the min and max paths when their static value is "2". The max path
            // overwrites the hour and minute the min path set, so the min calendar must be read
            // before that happens, as it is.
            Calendar nowCal = Calendar.getInstance();

            if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowweek)) {
                // On a cache hit the cached array goes to the dialog directly. disableDays gets a
                // new list, so later additions from the min/max step never change the cached array
                // itself.
                if (mControlCanSelectTimeList.containsKey(mControl.mControlId + mControl.mWorkSheetRowAdvanceSetting.allowweek)) {
                    Calendar[] calendarArr = mControlCanSelectTimeList.get(mControl.mControlId + mControl.mWorkSheetRowAdvanceSetting.allowweek);
                    L.d("时间选择器找到了之前的数据");
                    disableDays = new ArrayList<>(Arrays.asList(calendarArr));
                    datePickerDialog.setDisabledDays(calendarArr);
                } else {
                    // Builds one Calendar for every day in the range, then removes the allowed
                    // ones, so what remains are the disabled days. This walks a copy of minDate,
                    // so minDate itself stays at the range start.
                    Calendar walkDate = (Calendar) minDate.clone();
                    // Inclusive walk from range start to range end, one Calendar per day across
                    // the whole year range. This is why the finished array is cached.
                    while (walkDate.getTimeInMillis() <= maxDate.getTimeInMillis()) {
                        Calendar bookCalendar = Calendar.getInstance();
                        bookCalendar.setTime(walkDate.getTime());
                        disableDays.add(bookCalendar);
                        walkDate.add(Calendar.DATE, 1);
                    }
                    if (disableDays.size() > 0) {
                        Iterator<Calendar> it = disableDays.iterator();
                        while (it.hasNext()) {
                            Calendar item = it.next();
                            // Maps Calendar's Sunday=1…Saturday=7 to Monday=1…Saturday=6 and
                            // Sunday=7. For example Wednesday (4) becomes 3, and Sunday (1)
                            // becomes 0 and then 7.
                            int weekDay = item.get(Calendar.DAY_OF_WEEK) - 1;
                            if (weekDay == 0) {
                                weekDay = 7;
                            }
                            String weekDay1 = String.valueOf(weekDay);
                            // Matching uses substring contains. An allowweek of "1,3,5" or "135"
                            // keeps Mondays, Wednesdays and Fridays selectable by removing them
                            // from the disabled list. Every other weekday stays disabled.
                            if (mControl.mWorkSheetRowAdvanceSetting.allowweek.contains(weekDay1)) {
                                it.remove();
                            }
                        }
                        Calendar[] calendarArr = new Calendar[disableDays.size()];
                        disableDays.toArray(calendarArr);
                        // Stored only after the allowed days are removed, so the cache holds
                        // exactly the disabled days for this id and allowweek.
                        mControlCanSelectTimeList.put(mControl.mControlId + mControl.mWorkSheetRowAdvanceSetting.allowweek, calendarArr);
                        datePickerDialog.setDisabledDays(calendarArr);
                    }
                }
            }

            // && binds tighter than ||, so this reads "min is set, or max is set". A setting
            // counts as set only when it is non-empty and not the empty JSON array "[]".
            if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min) && !"[]".equals(mControl.mWorkSheetRowAdvanceSetting.min)
                    || !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max) && !"[]".equals(mControl.mWorkSheetRowAdvanceSetting.max)) {

                Gson gson = new Gson();
                // 0 means both bounds are set, 1 min only, 2 max only. The enclosing condition
                // guarantees at least one is set, so -1 never reaches the switch below.
                int groupMode = -1;
                if (!(TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min) || "[]".equals(mControl.mWorkSheetRowAdvanceSetting.min)) && !(TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max) || "[]".equals(mControl.mWorkSheetRowAdvanceSetting.max))) {
                    groupMode = 0;
                } else if (!(TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min) || "[]".equals(mControl.mWorkSheetRowAdvanceSetting.min))) {
                    groupMode = 1;
                } else if (!(TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max) || "[]".equals(mControl.mWorkSheetRowAdvanceSetting.max))) {
                    groupMode = 2;
                }


                // Starts at the current time and stays so if the min JSON has no usable first
                // entry. It is only read when groupMode is 0 or 1.
                Calendar minCalendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min)) {
                    // Only the first DefSource of the list is used. Its cid, when present, takes
                    // priority over staticValue.
                    ArrayList<DefSource> defSourceMinList = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.min, new TypeToken<List<DefSource>>() {
                    }.getType());
                    if (defSourceMinList != null && defSourceMinList.size() > 0) {
                        DefSource source = defSourceMinList.get(0);
                        // The bound follows another control's current value, cut to its first 10
                        // characters and read as yyyy-MM-dd, so a "yyyy-MM-dd HH:mm" value keeps
                        // only its date. A missing control, an empty value or a parse failure puts
                        // the bound at the range start, which disables nothing on this side.
                        if (!TextUtils.isEmpty(source.cid)) {
                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(controls, source.cid);
                            if (control == null || TextUtils.isEmpty(control.value)) {
                                minCalendar.setTime(minDate.getTime());
                            } else {
                                if (!TextUtils.isEmpty(control.value)) {
                                    String temp = control.value;
                                    if (control.value.length() > 10) {
                                        temp = control.value.substring(0, 10);
                                    }
                                    try {
                                        minCalendar.setTime(DateUtil.getDate(temp, "yyyy-MM-dd"));
                                    } catch (Exception e) {
                                        minCalendar.setTime(minDate.getTime());
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if (!TextUtils.isEmpty(source.staticValue)) {
                            // Static "2" sets the min to today. Hour, minute and millisecond are
                            // zeroed, and seconds keep their current value. Traced through the
                            // loop below, every day before today is disabled and today itself
                            // stays selectable, because today at minDate's clock time is not
                            // before today at 00:00.
                            if (source.staticValue.equals("2")) {
                                nowCal.set(Calendar.HOUR_OF_DAY, 0);
                                nowCal.set(Calendar.MINUTE, 0);
                                nowCal.set(Calendar.MILLISECOND, 0);
                                minCalendar.setTime(nowCal.getTime());
                            } else {
                                // Any other static value is read as a yyyy-MM-dd date from its
                                // first 10 characters.
                                String staticStr = source.staticValue;
                                if (source.staticValue.length() > 10) {
                                    staticStr = source.staticValue.substring(0, 10);
                                }
                                minCalendar.setTime(DateUtil.getDate(staticStr, "yyyy-MM-dd"));
                            }
                        }
                    }
                }

                // Mirrors the min resolution. Fallbacks go to the range end, which disables
                // nothing after the bound.
                Calendar maxCalendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max)) {
                    ArrayList<DefSource> defSourceMaxList = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.max, new TypeToken<List<DefSource>>() {
                    }.getType());
                    if (defSourceMaxList != null && defSourceMaxList.size() > 0) {
                        DefSource source = defSourceMaxList.get(0);
                        if (!TextUtils.isEmpty(source.cid)) {
                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(controls, source.cid);
                            if (control == null || TextUtils.isEmpty(control.value)) {
                                maxCalendar.setTime(maxDate.getTime());
                            } else {
                                if (!TextUtils.isEmpty(control.value)) {
                                    String temp = control.value;
                                    if (control.value.length() > 10) {
                                        temp = control.value.substring(0, 10);
                                    }
                                    try {
                                        maxCalendar.setTime(DateUtil.getDate(temp, "yyyy-MM-dd"));
                                    } catch (Exception e) {
                                        maxCalendar.setTime(maxDate.getTime());
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if (!TextUtils.isEmpty(source.staticValue)) {
                            // Static "2" sets the max to today late in the evening. In the loop
                            // below the first day disabled is tomorrow, so today stays selectable.
                            if (source.staticValue.equals("2")) {
                                nowCal.set(Calendar.HOUR_OF_DAY, 23);
                                nowCal.set(Calendar.MINUTE, 59);
                                nowCal.set(Calendar.MILLISECOND, 59);
                                maxCalendar.setTime(nowCal.getTime());
                            } else {
                                String staticStr = source.staticValue;
                                if (source.staticValue.length() > 10) {
                                    staticStr = source.staticValue.substring(0, 10);
                                }
                                try {
                                    maxCalendar.setTime(DateUtil.getDate(staticStr, "yyyy-MM-dd"));
                                } catch (Exception e) {
                                    maxCalendar.setTime(maxDate.getTime());
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // The effective bounds used by the two loops. A side with no setting takes the
                // range end itself, so that side's loop condition is false at once and adds
                // nothing.
                Calendar notLimitMinCalendar = Calendar.getInstance();
                Calendar notLimitMaxCalendar = Calendar.getInstance();
                switch (groupMode) {
                    case 0:
                        notLimitMinCalendar.setTime(minCalendar.getTime());
                        notLimitMaxCalendar.setTime(maxCalendar.getTime());
                        break;
                    case 1:
                        notLimitMinCalendar.setTime(minCalendar.getTime());
                        notLimitMaxCalendar.setTime(maxDate.getTime());
                        break;
                    case 2:
                        notLimitMinCalendar.setTime(minDate.getTime());
                        notLimitMaxCalendar.setTime(maxCalendar.getTime());
                        break;
                }
                // Disables every day from the range start up to, but not including, the min bound.
                // minDate is advanced in place here.
                while (minDate.getTimeInMillis() < notLimitMinCalendar.getTimeInMillis()) {
                    Calendar bookCalendar = Calendar.getInstance();
                    bookCalendar.setTime(minDate.getTime());
                    disableDays.add(bookCalendar);
                    minDate.add(Calendar.DATE, 1);
                }

                // Each pass steps a day forward first and records after, so the max bound's own
                // day stays selectable. With a max on the 10th, the 11th, 12th and so on up to the
                // range end are disabled. Days already disabled by the weekday step can be added
                // again as separate Calendars.
                while (notLimitMaxCalendar.getTimeInMillis() < maxDate.getTimeInMillis()) {
                    Calendar bookCalendar = Calendar.getInstance();
                    notLimitMaxCalendar.add(Calendar.DATE, 1);
                    bookCalendar.setTime(notLimitMaxCalendar.getTime());
                    disableDays.add(bookCalendar);
                }
                // Built from the combined list, so it holds both the weekday and the min/max
                // disabled days, and it is not cached.
                Calendar[] calendarArr = new Calendar[disableDays.size()];
                disableDays.toArray(calendarArr);
                datePickerDialog.setDisabledDays(calendarArr);

            }
        }
        datePickerDialog.show(manager, "Datepickerdialog");
    }


    /**
     * Time picker for a worksheet control, with three layers of limits. When confirmed, a choice
     * outside the allowtime hour window is snapped to the nearer edge hour. Minutes outside that
     * window, or off the timeinterval grid, are disabled. Seconds outside the min/max bounds are
     * disabled, and for non-time controls only on the day given by calendar.
     */
    public static void timePicker(FragmentManager manager, final Calendar calendar, boolean is24Hour, boolean isSecondEnable, final OnTimeSetListener callBack, final WorksheetTemplateControl mControl, final Context context, ArrayList<WorksheetTemplateControl> controls, boolean minuteEnable, boolean enbleClear) {
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
                // Only the hour parts of allowtime "H:mm-H:mm" are used. An hour below the start,
                // or at or after the end, is snapped to whichever edge hour is closer, with minute
                // and second set to 0, and a tie goes to the start. With "09:00-18:00": 20:15
                // gives 11 vs 2, so 18:00:00; 07:40 gives 2 vs 11, so 09:00:00; 18:30 gives 9 vs
                // 0, so 18:00:00.
                if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowtime)) {
                    String[] timeArr = mControl.mWorkSheetRowAdvanceSetting.allowtime.split("-");
                    if (timeArr != null && timeArr.length == 2) {
                        String time1 = timeArr[0];
                        String time2 = timeArr[1];
                        String timeFormat1 = time1.split(":")[0];
                        String timeFormat2 = time2.split(":")[0];
                        timeFormat1 = timeFormat1.trim();
                        timeFormat2 = timeFormat2.trim();
                        int startHour = Integer.parseInt(timeFormat1);
                        int endHour = Integer.parseInt(timeFormat2);
                        if (hourOfDay < startHour || hourOfDay >= endHour) {
                            int startChabs = Math.abs(hourOfDay - startHour);
                            int endChabs = Math.abs(hourOfDay - endHour);
                            if (startChabs <= endChabs) {
                                hourOfDay = startHour;
                                minute = 0;
                                second = 0;
                            } else if (startChabs > endChabs) {
                                hourOfDay = endHour;
                                minute = 0;
                                second = 0;
                            }
                            callBack.onTimeSet(hourOfDay, minute, second);
                        } else {
                            callBack.onTimeSet(hourOfDay, minute, second);
                        }
                    } else {
                        callBack.onTimeSet(hourOfDay, minute, second);
                    }
                } else {
                    callBack.onTimeSet(hourOfDay, minute, second);
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        timePickerDialog.enableSeconds(isSecondEnable);
        timePickerDialog.enableMinutes(minuteEnable);
        // Same clear behaviour as the date pickers: any cancellation, including back, reports
        // onClear.
        if (enbleClear) {
            timePickerDialog.setCancelText(R.string.clear);
            timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    callBack.onClear();
                }
            });
        }
        if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null) {
            // One Timepoint per hour from 0 to 23. Both limit steps expand these hours into
            // minutes or seconds.
            ArrayList<Timepoint> timePoints = new ArrayList<Timepoint>();
            for (int i = 0; i < 24; i++) {
                Timepoint tp = new Timepoint(i);
                timePoints.add(tp);
            }
            // Shared by the allowtime/interval step and the min/max step. The min/max step appends
            // to it and, when it applies, replaces the array this step set on the dialog.
            ArrayList<Timepoint> disabledTimePoints = new ArrayList<Timepoint>();
            if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowtime) || !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.timeinterval)) {
                // 0 means no minute grid. An unparseable timeinterval also leaves 0, so only the
                // hour window then applies.
                int minuteInt = 0;
                String allowTimeAndTimeInterval = mControl.mControlId + mControl.mWorkSheetRowAdvanceSetting.allowtime + mControl.mWorkSheetRowAdvanceSetting.timeinterval;
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.timeinterval)) {
                    try {
                        minuteInt = Integer.parseInt(mControl.mWorkSheetRowAdvanceSetting.timeinterval);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // On a hit the cached array is set and copied into a new list. Later min/max
                // additions go to the copy, never to the cached array.
                if (mControlCanSelectDateTimeHourList.containsKey(allowTimeAndTimeInterval)) {
                    Timepoint[] calendarArr = mControlCanSelectDateTimeHourList.get(allowTimeAndTimeInterval);
                    L.d("时间选择器找到了之前的数据");
                    disabledTimePoints = new ArrayList<>(Arrays.asList(calendarArr));
                    timePickerDialog.setDisabledTimes(calendarArr);
                } else {
                    String[] timeArr;
                    if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowtime)) {
                        timeArr = mControl.mWorkSheetRowAdvanceSetting.allowtime.split("-");
                    } else {
                        timeArr = null;
                    }
                    try {
                        int hour1 = 0;
                        // Defaults cover the whole day, so with only timeinterval set every hour
                        // is inside the window and only off-grid minutes get disabled.
                        int hour2 = 24;
                        if (timeArr != null && timeArr.length == 2) {
                            String time1 = timeArr[0];
                            String time2 = timeArr[1];
                            String timeFormat1 = time1.split(":")[0];
                            String timeFormat2 = time2.split(":")[0];
                            timeFormat1 = timeFormat1.trim();
                            timeFormat2 = timeFormat2.trim();
                            // Strips one leading zero, so "08" becomes "8" and "00" becomes "0"
                            // before parsing. Minutes of the end time are ignored, so
                            // "08:00-17:30" gives hours 8 to 16 selectable and all of 17 disabled.
                            if (timeFormat1.startsWith("0")) {
                                timeFormat1 = timeFormat1.substring(1, timeFormat1.length());
                            }
                            if (timeFormat2.startsWith("0")) {
                                timeFormat2 = timeFormat2.substring(1, timeFormat2.length());
                            }
                            hour1 = Integer.parseInt(timeFormat1);
                            hour2 = Integer.parseInt(timeFormat2);
                        }
                        if (timePoints.size() > 0) {
                            for (Timepoint timepoint : timePoints) {
                                for (int j = 0; j < 60; j++) {
                                    // Inside the window, a minute is disabled only when it is off
                                    // the interval grid: interval 15 leaves minutes 0, 15, 30 and
                                    // 45. Outside the window every minute of the hour is disabled.
                                    // These Timepoints carry no seconds, so they work at minute
                                    // level.
                                    if (timepoint.getHour() >= hour1 && timepoint.getHour() < hour2) {
                                        if (minuteInt == 0) {
                                        } else {
                                            if (j % minuteInt != 0) {
                                                Timepoint timepoint2 = new Timepoint(timepoint.getHour(), j);
                                                disabledTimePoints.add(timepoint2);
                                            }
                                        }
                                    } else {
                                        Timepoint timepoint2 = new Timepoint(timepoint.getHour(), j);
                                        disabledTimePoints.add(timepoint2);
                                    }
                                }
                            }
                            // The array is cached only after it is fully built and set on the
                            // dialog.
                            Timepoint[] calendarArr = new Timepoint[disabledTimePoints.size()];
                            disabledTimePoints.toArray(calendarArr);
                            timePickerDialog.setDisabledTimes(calendarArr);
                            mControlCanSelectDateTimeHourList.put(allowTimeAndTimeInterval, calendarArr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min) || !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max)) {
                Gson gson = new Gson();
                if ((TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min) || TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max)) && TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min)) {
                    TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max);
                }
                // Parsed again because the value from the block above is scoped to it. It serves
                // the same grid role, checked on whole minutes at second level.
                int minuteInt = 0;
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.timeinterval)) {
                    try {
                        minuteInt = Integer.parseInt(mControl.mWorkSheetRowAdvanceSetting.timeinterval);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A null minCalendar means no lower bound. It starts at now and stays so if the
                // min JSON has no usable first entry.
                Calendar minCalendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min)) {
                    ArrayList<DefSource> defSourceMinList = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.min, new TypeToken<List<DefSource>>() {
                    }.getType());
                    if (defSourceMinList != null && defSourceMinList.size() > 0) {
                        DefSource source = defSourceMinList.get(0);
                        if (!TextUtils.isEmpty(source.cid)) {
                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(controls, source.cid);
                            // A referenced control that is missing or empty means no lower bound
                            // at all here, unlike the date picker, which falls back to the range
                            // start.
                            if (control == null || TextUtils.isEmpty(control.value)) {
                                minCalendar = null;
                            } else {
                                if (!TextUtils.isEmpty(control.value)) {
                                    // 46: time-only control
                                    if (control.getType() == 46) {
                                        String temp = control.value;
                                        // For a time-only source, an "HH:mm" min gets ":00" added
                                        // when this control shows seconds, so the whole minute
                                        // stays selectable. Without seconds the value is cut to
                                        // "HH:mm" and ":00" is added before the parse.
                                        if (mControl.isTimeControlHourMinSecEnabled()) {
                                            if (temp.length() == 5) {
                                                temp = temp + ":00";
                                            }
                                        } else {
                                            if (temp.length() >= 5) {
                                                temp = temp.substring(0, 5) + ":00";
                                            }
                                        }
                                        try {
                                            minCalendar.setTime(DateUtil.getDate(temp, "HH:mm:ss"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            minCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                                        } catch (Exception e) {
                                            minCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd"));
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } else if (!TextUtils.isEmpty(source.staticValue)) {
                            // Static "2" means now. For a time-only control the current time is
                            // rebuilt from a string, adding ":00" when seconds are hidden so the
                            // current minute stays fully selectable. Other controls keep the full
                            // current date and time, which is later matched to the picker's day.
                            if (source.staticValue.equals("2")) {
                                if (mControl.getType() == 46) {
                                    String temp = DateUtil.getStr(new Date(), "HH:mm");
                                    if (mControl.isTimeControlHourMinSecEnabled()) {
                                        temp = DateUtil.getStr(new Date(), "HH:mm:ss");
                                    } else {
                                        temp = temp + ":00";
                                    }
                                    try {
                                        minCalendar.setTime(DateUtil.getDate(temp, "HH:mm:ss"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    minCalendar.setTime(new Date());
                                }
                            } else {
                                // A static bound for a time-only control is "HH:mm" or "HH:mm:ss";
                                // a five-character value gets ":00" added.
                                if (mControl.getType() == 46) {
                                    String staticStr = source.staticValue;
                                    if (source.staticValue.length() == 5) {
                                        staticStr = source.staticValue + ":00";

                                    }
                                    try {
                                        minCalendar.setTime(DateUtil.getDate(staticStr, "HH:mm:ss"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        minCalendar.setTime(DateUtil.getDate(source.staticValue, "yyyy-MM-dd HH:mm"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // The date-only retry reads the first 10 characters and
                                        // happens only when the text is at least that long.
                                        // Shorter values that did not match keep the current time.
                                        if (source.staticValue.length() >= 10) {
                                            minCalendar.setTime(DateUtil.getDate(source.staticValue.substring(0, 10), "yyyy-MM-dd"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    minCalendar = null;
                }

                // Mirrors the min resolution, but pads with ":59" so the bound minute stays fully
                // selectable: "17:30" becomes "17:30:59". A missing or empty referenced control,
                // or an empty max setting, means no upper bound.
                Calendar maxCalendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max)) {
                    ArrayList<DefSource> defSourceMaxList = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.max, new TypeToken<List<DefSource>>() {
                    }.getType());
                    if (defSourceMaxList != null && defSourceMaxList.size() > 0) {
                        DefSource source = defSourceMaxList.get(0);
                        if (!TextUtils.isEmpty(source.cid)) {
                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(controls, source.cid);
                            if (control == null || TextUtils.isEmpty(control.value)) {
                                maxCalendar = null;
                            } else {
                                if (!TextUtils.isEmpty(control.value)) {
                                    if (control.getType() == 46) {
                                        String temp = control.value;
                                        if (mControl.isTimeControlHourMinSecEnabled()) {
                                            if (temp.length() == 5) {
                                                temp = temp + ":59";
                                            }
                                        } else {
                                            if (temp.length() >= 5) {
                                                temp = temp.substring(0, 5) + ":59";
                                            }
                                        }
                                        try {
                                            maxCalendar.setTime(DateUtil.getDate(temp, "HH:mm:ss"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            maxCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                                        } catch (Exception e) {
                                            maxCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd"));
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } else if (!TextUtils.isEmpty(source.staticValue)) {
                            if (source.staticValue.equals("2")) {
                                if (mControl.getType() == 46) {
                                    String temp = DateUtil.getStr(new Date(), "HH:mm");
                                    if (mControl.isTimeControlHourMinSecEnabled()) {
                                        temp = DateUtil.getStr(new Date(), "HH:mm:ss");
                                    } else {
                                        temp = temp + ":59";
                                    }
                                    try {
                                        maxCalendar.setTime(DateUtil.getDate(temp, "HH:mm:ss"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    maxCalendar.setTime(new Date());
                                }
                            } else {
                                if (mControl.getType() == 46) {
                                    String staticStr = source.staticValue;
                                    if (source.staticValue.length() == 5) {
                                        staticStr = source.staticValue + ":59";
                                    }
                                    try {
                                        maxCalendar.setTime(DateUtil.getDate(staticStr, "HH:mm:ss"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        maxCalendar.setTime(DateUtil.getDate(source.staticValue, "yyyy-MM-dd HH:mm"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (source.staticValue.length() >= 10) {
                                            maxCalendar.setTime(DateUtil.getDate(source.staticValue.substring(0, 10), "yyyy-MM-dd"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    maxCalendar = null;
                }
                // Only hour, minute and second are read from the bounds. The second is taken only
                // for a time-only control that shows seconds, so otherwise the min starts at
                // second 0.
                int minHour = 0;
                int minMintue = 0;
                int minSecond = 0;
                if (minCalendar != null) {
                    minHour = minCalendar.get(Calendar.HOUR_OF_DAY);
                    minMintue = minCalendar.get(Calendar.MINUTE);
                    if (mControl.getType() == 46) {
                        if (mControl.isTimeControlHourMinSecEnabled()) {
                            minSecond = minCalendar.get(Calendar.SECOND);
                        }
                    }
                }
                // Defaults to the last second of the day. The max second stays 59 unless the
                // control is time-only and shows seconds.
                int maxHour = 23;
                int maxMintue = 59;
                int maxSecond = 59;
                if (maxCalendar != null) {
                    maxHour = maxCalendar.get(Calendar.HOUR_OF_DAY);
                    maxMintue = maxCalendar.get(Calendar.MINUTE);
                    if (mControl.getType() == 46) {
                        if (mControl.isTimeControlHourMinSecEnabled()) {
                            maxSecond = maxCalendar.get(Calendar.SECOND);
                        }
                    }
                }
                if (timePoints.size() > 0) {
                    // Decides whether the bounds apply to this dialog at all. A time-only control
                    // applies any bound that exists. Other controls apply a bound only when it
                    // falls on the same day as calendar, the date being edited.
                    boolean hasTimePointLimit = false;
                    if (mControl.getType() == 46) {
                        if (minCalendar != null || maxCalendar != null) {
                            hasTimePointLimit = true;
                        }
                    } else {
                        // Both bounds exist and neither falls on the edited day, so no second is
                        // disabled by this step. When only one bound exists and it is on another
                        // day, the checks below also leave the limit off.
                        if (minCalendar != null && !DateUtil.isSameDay(calendar, minCalendar) && maxCalendar != null && !DateUtil.isSameDay(calendar, maxCalendar)) {
                        } else {
                            // The edited day is the min bound's day. If it is also the max bound's
                            // day both bounds apply; otherwise the max is pushed to 23:59:59. For
                            // example, min today 14:20 with max tomorrow gives today 14:20:00 to
                            // 23:59:59.
                            if (minCalendar != null && DateUtil.isSameDay(calendar, minCalendar)) {
                                if (maxCalendar != null && DateUtil.isSameDay(calendar, maxCalendar)) {
                                    hasTimePointLimit = true;
                                } else {
                                    hasTimePointLimit = true;
                                    maxHour = 23;
                                    maxMintue = 59;
                                    maxSecond = 59;
                                }
                            }

                            // The edited day is only the max bound's day, so the min is pulled
                            // back to 00:00:00 and only the max limits the day.
                            if (maxCalendar != null && DateUtil.isSameDay(calendar, maxCalendar)) {
                                if (minCalendar != null && DateUtil.isSameDay(calendar, minCalendar)) {
                                } else {
                                    hasTimePointLimit = true;
                                    minHour = 0;
                                    minMintue = 0;
                                    minSecond = 0;
                                }
                            }
                        }
                    }

                    if (hasTimePointLimit) {
                        // Walks every hour, minute and second, which is 86,400 checks. Each
                        // disabled second becomes its own Timepoint, so the picker can block a
                        // partial minute such as 10:15:00 to 10:15:29.
                        for (Timepoint timepoint : timePoints) {
                            //换算将当前分钟换成秒
                            for (int i = 0; i < 60; i++) {
                                for (int j = 0; j < 60; j++) {
                                    // Hours outside the bound hours are disabled in full by the
                                    // else branch below, every minute and second.
                                    if (timepoint.getHour() >= minHour && timepoint.getHour() <= maxHour) {
                                        // This is the min hour, except for points past the max
                                        // when min and max share an hour; those go to the max
                                        // branch. With min 10:15 and max 10:40, 10:50 goes to the
                                        // max branch and is disabled. Here seconds before the min
                                        // are disabled, and only the min minute itself is checked
                                        // against the interval grid.
                                        if (timepoint.getHour() == minHour && !(timepoint.getHour() == maxHour && (i > maxMintue || i == maxMintue && j > maxSecond))) {
                                            if (i < minMintue) {
                                                Timepoint timepoint2 = new Timepoint(timepoint.getHour(), i, j);
                                                disabledTimePoints.add(timepoint2);
                                            } else if (i == minMintue) {
                                                if (j < minSecond) {
                                                    Timepoint timepoint2 = new Timepoint(timepoint.getHour(), i, j);
                                                    disabledTimePoints.add(timepoint2);
                                                } else {
                                                    if (minuteInt == 0) {

                                                    } else {
                                                        if (i % minuteInt != 0) {
                                                            Timepoint timepoint2 = new Timepoint(timepoint.getHour(), i, j);
                                                            disabledTimePoints.add(timepoint2);
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (timepoint.getHour() == maxHour) {
                                            if (i > maxMintue) {
                                                Timepoint timepoint2 = new Timepoint(timepoint.getHour(), i, j);
                                                disabledTimePoints.add(timepoint2);
                                            } else if (i == maxMintue) {
                                                if (j > maxSecond) {
                                                    Timepoint timepoint2 = new Timepoint(timepoint.getHour(), i, j);
                                                    disabledTimePoints.add(timepoint2);
                                                } else {
                                                    if (minuteInt == 0) {

                                                    } else {
                                                        if (i % minuteInt != 0) {
                                                            Timepoint timepoint2 = new Timepoint(timepoint.getHour(), i, j);
                                                            disabledTimePoints.add(timepoint2);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Hours strictly between the bounds are limited only
                                            // by the interval grid. With interval 30, every second
                                            // of minutes 1 to 29 and 31 to 59 is disabled.
                                            if (minuteInt == 0) {

                                            } else {
                                                if (i % minuteInt != 0) {
                                                    Timepoint timepoint2 = new Timepoint(timepoint.getHour(), i, j);
                                                    disabledTimePoints.add(timepoint2);
                                                }
                                            }
                                        }
                                    } else {
                                        Timepoint timepoint2 = new Timepoint(timepoint.getHour(), i, j);
                                        disabledTimePoints.add(timepoint2);
                                    }
                                }
                            }
                        }
                        // Holds the allowtime/interval points plus the bound points and replaces
                        // the array set earlier. This combined array is never cached.
                        Timepoint[] calendarArr = new Timepoint[disabledTimePoints.size()];
                        disabledTimePoints.toArray(calendarArr);
                        timePickerDialog.setDisabledTimes(calendarArr);
                    }
                }

            }
        }
        timePickerDialog.show(manager, "TimePickerDialog");
    }

    /**
     * month follows Calendar's zero-based months because every picker forwards the dialog's value
     * unchanged. onClear is called only by overloads that enable the clear button.
     */
    public interface DateSetListener {
        void onDateSet(int year, int month, int day);

        void onClear();
    }

    /**
     * Date picker with no clear button.
     */
    public static void datePicker(FragmentManager manager, Calendar calendar, final DateSetListener callBack) {
        // No cancel listener is set, so backing out of this dialog reports nothing to the
        // callback.
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.show(manager, "Datepickerdialog");
    }


    /**
     * calendar1, when not null, becomes the last selectable date. With null, the library's own
     * range end applies. calendar is only the initial selection.
     */
    public static void datePicker(FragmentManager manager, final Calendar calendar, Calendar calendar1,boolean enableClear, final DateSetListener callBack) {
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        if (enableClear) {
            datePickerDialog.setCancelText(R.string.clear);
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    callBack.onClear();
                }
            });
        }
        if(calendar1!=null){
            datePickerDialog.setMaxDate(calendar1);
        }
        datePickerDialog.show(manager, "Datepickerdialog");
    }


    /**
     * calendar0, when not null, becomes the first selectable date, and calendar is the date shown
     * at opening. Clearing works as in the other date pickers.
     */
    public static void endDatePicker(FragmentManager manager, final Calendar calendar0, final Calendar calendar, boolean enableClear, final DateSetListener callBack) {
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        if (calendar0 != null) {
            datePickerDialog.setMinDate(calendar0);
        }
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        if (enableClear) {
            datePickerDialog.setCancelText(R.string.clear);
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    callBack.onClear();
                }
            });
        }
        datePickerDialog.show(manager, "Datepickerdialog");
    }
    /**
     * Same as the overload above but without a clear option, so cancelling reports nothing.
     */
    public static void endDatePicker(FragmentManager manager, final Calendar calendar0, final Calendar calendar, final DateSetListener callBack) {
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        if (calendar0 != null) {
            datePickerDialog.setMinDate(calendar0);
        }
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.show(manager, "Datepickerdialog");
    }

    /**
     * The second argument is whatever the dialog reports. In the overloads that do not enable
     * seconds it comes straight from the library. onClear is called only by the worksheet overload
     * that enables clearing.
     */
    public interface OnTimeSetListener {
        void onTimeSet(int hourOfDay, int minute, int second);

        void onClear();
    }

    /**
     * Only the hour and minute of calendar are passed, so the dialog opens on the library's
     * default second. Minute selection is left at the library default, since enableMinutes is not
     * called.
     */
    public static void timePicker(FragmentManager manager, final Calendar calendar, boolean is24Hour, boolean isSecondEnable, final OnTimeSetListener callBack) {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        timePickerDialog.enableSeconds(isSecondEnable);
        timePickerDialog.show(manager, "TimePickerDialog");
    }


    /**
     * Same as above, plus control over whether minutes can be chosen.
     */
    public static void timePicker(FragmentManager manager, final Calendar calendar, boolean is24Hour, boolean isSecondEnable, boolean minuteEnable, final OnTimeSetListener callBack) {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        timePickerDialog.enableSeconds(isSecondEnable);
        timePickerDialog.enableMinutes(minuteEnable);
        timePickerDialog.show(manager, "TimePickerDialog");
    }

    /**
     * endCalendar caps the time only when it is on the same calendar day as calendar. For example,
     * an end at 16:45:10 on the edited day blocks anything later; on another day there is no cap.
     * calendar itself must not be null, since its fields are read unconditionally.
     */
    public static void timePicker(FragmentManager manager, final Calendar calendar,Calendar endCalendar, boolean is24Hour, boolean isSecondEnable, boolean minuteEnable, final OnTimeSetListener callBack) {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        timePickerDialog.enableSeconds(isSecondEnable);
        timePickerDialog.enableMinutes(minuteEnable);
        if(endCalendar!=null) {
            if (isSameDay(endCalendar, calendar))//同一天
            {
                timePickerDialog.setMaxTime(endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE), endCalendar.get(Calendar.SECOND));
            }
        }
        timePickerDialog.show(manager, "TimePickerDialog");
    }


    /**
     * endCalendar supplies the opening hour and minute and is read unconditionally, so it must not
     * be null. startCalendar sets the earliest time only when it falls on the same day as
     * endCalendar, down to its second.
     */
    public static void endTimePicker(FragmentManager manager, Calendar startCalendar, Calendar endCalendar, boolean is24Hour, boolean isSecondEnable, final OnTimeSetListener callBack) {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);

        if (startCalendar != null) {
            if (isSameDay(startCalendar, endCalendar))//同一天
            {
                timePickerDialog.setMinTime(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), startCalendar.get(Calendar.SECOND));
            }
        }
        timePickerDialog.enableSeconds(isSecondEnable);
        timePickerDialog.show(manager, "TimePickerDialog");
    }

    /**
     * Same as above, plus control over whether minutes can be chosen.
     */
    public static void endTimePicker(FragmentManager manager, Calendar startCalendar, Calendar endCalendar, boolean is24Hour, boolean isSecondEnable, boolean minuteEnable, final OnTimeSetListener callBack) {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);

        if (startCalendar != null) {
            if (isSameDay(startCalendar, endCalendar))//同一天
            {
                timePickerDialog.setMinTime(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), startCalendar.get(Calendar.SECOND));
            }
        }
        timePickerDialog.enableSeconds(isSecondEnable);
        timePickerDialog.enableMinutes(minuteEnable);
        timePickerDialog.show(manager, "TimePickerDialog");
    }

    /**
     * Compares year, month and day-of-month as each Calendar reports them in its own time zone.
     * Two instants on different local days compare unequal even if they are under 24 hours apart.
     */
    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }
}
