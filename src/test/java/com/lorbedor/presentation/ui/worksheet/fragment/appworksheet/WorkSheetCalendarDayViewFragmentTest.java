/*
 * Tests how calendar records are filtered by day. getDayRecords keeps, in list order, the records
 * whose begin-to-end day range covers a given date. getRecordDayRange returns that range, or null.
 * Each record's calendar time config names the controls whose values hold its begin and end times.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalteza.utils.DateUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Calendar view: a record shows on every day from its begin day to its end day, on its begin
 * day alone when the end is missing or earlier, and nowhere without a begin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetCalendarDayViewFragmentTest {

    /**
     * The config points begin and end at control ids "b" and "e", and the two controls with those
     * ids carry the given time strings, so the times are found through the config lookup.
     */
    private static WorksheetRecordListEntity record(String rowId, String begin, String end) {
        WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
        entity.mRowId = rowId;
        entity.calendarTimeConfig = new WorkSheetCalendarViewTimeConfig();
        entity.calendarTimeConfig.begin = "b";
        entity.calendarTimeConfig.end = "e";
        entity.mAllControls = new ArrayList<>();
        WorksheetTemplateControl b = new WorksheetTemplateControl();
        b.mControlId = "b";
        b.mType = 16;
        b.value = begin;
        WorksheetTemplateControl e = new WorksheetTemplateControl();
        e.mControlId = "e";
        e.mType = 16;
        e.value = end;
        entity.mAllControls.add(b);
        entity.mAllControls.add(e);
        return entity;
    }

    private static ArrayList<String> rowsOn(ArrayList<WorksheetRecordListEntity> records, String day) {
        ArrayList<String> ids = new ArrayList<>();
        // The day is parsed as yyyy-MM-dd while the values include a time, so matching works by
        // day, not by instant: 18:00 on 2024-03-03 still counts for 2024-03-03.
        for (WorksheetRecordListEntity entity : WorkSheetCalendarDayViewFragment.getDayRecords(records, DateUtil.getDate(day, "yyyy-MM-dd"))) {
            ids.add(entity.mRowId);
        }
        return ids;
    }

    @Test
    public void recordsShowOnTheDaysTheyCover() {
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        records.add(record("trip", "2024-03-01 09:00", "2024-03-03 18:00"));
        records.add(record("call", "2024-03-02 10:00", ""));
        // This end is earlier than its begin, so the record shows on its begin day only.
        records.add(record("odd", "2024-03-02 10:00", "2024-02-27 10:00"));
        // With an empty begin the record never shows, not even on its end day.
        records.add(record("none", "", "2024-03-02 10:00"));

        assertEquals("[trip]", rowsOn(records, "2024-03-01").toString());
        // On 2024-03-02 "trip" is inside its range, while "call" (no end) and "odd" (end earlier
        // than begin) both fall back to their begin day; the order follows the input list.
        assertEquals("[trip, call, odd]", rowsOn(records, "2024-03-02").toString());
        assertEquals("[trip]", rowsOn(records, "2024-03-03").toString());
        // The day after trip's end matches nothing.
        assertEquals("[]", rowsOn(records, "2024-03-04").toString());
        // A missing begin gives a null range rather than an empty one.
        assertNull(WorkSheetCalendarDayViewFragment.getRecordDayRange(records.get(3)));
    }
}
