/*
 * Shows a whole month of a worksheet calendar view, reusing the day page's list, presenter
 * callbacks and day-range helpers. Here day changes flow through the grid: moveCurrentDay and
 * moveToSelectCalendar scroll the CalendarView instead of setting the day, and the grid's select
 * listener stores the day, reloads only when the month differs from the previous one, and renders.
 * Each render rebuilds the whole scheme map from every loaded record before the day list is
 * filtered. Loads ask for the first through last day of the selected month.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview.CalendarViewObjExtras;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview.FullMonthView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Month page of a worksheet calendar view: a month grid drawn by FullMonthView, where each record
 * is a scheme on every day it covers, and below it the list of the selected day's records. Paging
 * the grid loads that month's records.
 */
public class WorkSheetCalendarMonthViewFragment extends WorkSheetCalendarDayViewFragment {

    /**
     * Set in setView; while it is null, the overrides below fall back to the day page's behaviour.
     */
    CalendarView mCalendarView;
    /**
     * Turns each scheme's extras into the JSON text stored as the scheme's object.
     */
    private final Gson mGson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_month_view;
    }

    @Override
    protected void setView() {
        // The day page builds the list and the selected day first; its null checks let this layout
        // lack the arrows.
        super.setView();
        mCalendarView = (CalendarView) getView().findViewById(R.id.calendar_view);
        mCalendarView.setMonthView(FullMonthView.class);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only year and month are compared, so picking another day of the loaded month
                // re-renders from mRecords without a request.
                boolean otherMonth = mSelectCalendar == null || mSelectCalendar.getYear() != calendar.getYear()
                        || mSelectCalendar.getMonth() != calendar.getMonth();
                mSelectCalendar = calendar;
                if (otherMonth) {
                    loadRecords();
                }
                renderSelectDay(isClick);
            }
        });
    }

    /**
     * Asks for the records of the whole month of the selected day.
     */
    @Override
    protected void loadRecords() {
        Date day = toDate(mSelectCalendar);
        // The first day is made by adding "-01" to the "yyyy-MM" text; with the last day from
        // DateUtil, the request runs from 00:00 of the 1st to 23:59 of the month's last day.
        Date first = DateUtil.getDate(DateUtil.getStr(day, "yyyy-MM") + "-01", "yyyy-MM-dd");
        Date last = DateUtil.getLastDayOfThisMonth(day);
        loadRecords(DateUtil.getStr(first, "yyyy-MM-dd") + " 00:00", DateUtil.getStr(last, "yyyy-MM-dd") + " 23:59");
    }

    @Override
    protected void renderSelectDay(boolean isClick) {
        if (mCalendarView != null) {
            // Schemes are set before the list renders so the grid and the list come from the same
            // mRecords.
            mCalendarView.setSchemeDate(buildSchemes());
        }
        super.renderSelectDay(isClick);
    }

    @Override
    public void moveCurrentDay() {
        if (mCalendarView != null) {
            // No load happens here; loading and rendering are left to the grid's select listener.
            mCalendarView.scrollToCurrent();
        } else {
            super.moveCurrentDay();
        }
    }

    @Override
    public void moveToSelectCalendar(Calendar calendar) {
        if (mCalendarView != null && calendar != null) {
            // The grid takes 1-based months, the same count toCalendar produces.
            mCalendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        } else {
            // A null calendar reaches the day page's method, which ignores it.
            super.moveToSelectCalendar(calendar);
        }
    }

    /**
     * One scheme per record on each day it covers. The extras tell FullMonthView whether the
     * record spans days and which of its days a cell is, so it draws a continuous bar.
     */
    private Map<String, Calendar> buildSchemes() {
        Map<String, Calendar> map = new HashMap<>();
        // With no advance setting there is no colour field and every record is drawn in the app
        // blue.
        String colorControlId = mWorkSheetView.mWorkSheetViewAdvanceSetting != null ? mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid : null;
        for (WorksheetRecordListEntity entity : mRecords) {
            String[] range = getRecordDayRange(entity);
            if (range == null) {
                continue;
            }
            Date begin = DateUtil.getDate(range[0], "yyyy-MM-dd");
            Date end = DateUtil.getDate(range[1], "yyyy-MM-dd");
            // An inclusive count of days: begin and end on the same day give 1, begin on the 3rd
            // and end on the 5th give 3.
            long allDays = (end.getTime() - begin.getTime()) / DateUtil.DAY_TIME_MILLIS + 1;
            int color = getRecordColor(entity, colorControlId);
            String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), getActivity());
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.unnamed);
            }
            for (int i = 0; i < allDays; i++) {
                Calendar day = toCalendar(DateUtil.addDay(begin, i));
                // Cells are keyed by Calendar.toString(), so records covering the same day add
                // schemes to one shared cell.
                Calendar cell = map.get(day.toString());
                if (cell == null) {
                    cell = day;
                    map.put(day.toString(), cell);
                }
                Calendar.Scheme scheme = new Calendar.Scheme();
                scheme.setShcemeColor(color);
                scheme.setScheme(title);
                scheme.mRowId = entity.mRowId;
                scheme.mRowName = title;
                // The extras carry whether the record spans days, whether this is its last day,
                // the day count, and this day's 0-based index; a three-day record gets indexes 0,
                // 1 and 2, with 2 marked last.
                scheme.setObj(mGson.toJson(new CalendarViewObjExtras(allDays > 1, i == allDays - 1, allDays, i, entity.calendarTimeConfig)));
                cell.addScheme(scheme);
            }
        }
        return map;
    }

    /**
     * The colour of the first selected option of the view's colour field, else the app blue.
     */
    private int getRecordColor(WorksheetRecordListEntity entity, String colorControlId) {
        if (!TextUtils.isEmpty(colorControlId) && entity.mAllControls != null) {
            WorksheetTemplateControl colorControl = WorkSheetControlUtils.getControlById(entity.mAllControls, colorControlId);
            if (colorControl != null) {
                ArrayList<SelectOptionValue> values = (ArrayList<SelectOptionValue>) WorkSheetControlUtils
                        .getOptionSelectIndexBinary(colorControl.mOptions, colorControl);
                // After sorting, the first selected option decides the colour.
                Collections.sort(values);
                if (!values.isEmpty() && !TextUtils.isEmpty(values.get(0).mColor)) {
                    try {
                        // Color.parseColor throws IllegalArgumentException on text it cannot
                        // parse; that case falls back to the app blue.
                        return Color.parseColor(values.get(0).mColor);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return ResUtil.getColorRes(R.color.blue_lorbedor);
    }
}
